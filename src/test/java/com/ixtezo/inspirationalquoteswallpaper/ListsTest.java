/*
 * Checks the main screen's server-filled tabs, a category's wallpapers and the search call against
 * the stub server's fixed data. It also checks what the tabs show offline, both with data kept
 * from an earlier online run and with none. The tab helper, shared with DetailsTest and AppStart,
 * selects a ViewPager page, idles the main looper and returns the page's view as its RecyclerView.
 * Host.shown then lays that list out and reads each item.
 */
package com.ixtezo.inspirationalquoteswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtezo.inspirationalquoteswallpaper.activity.CategoryImageActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategory;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.APIInterface;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.RetrofitClient;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper lists, a category's wallpapers and the API client. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * This is the order the Latest tab shows. Tab 3 is compared with it only as a set, so only its
     * members are pinned.
     */
    static final List<String> LATEST = Arrays.asList("7.jpg", "5.jpg", "3.jpg", "6.jpg", "2.jpg", "4.jpg", "1.jpg");

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Constants.ADS_MODEL = null;
    }

    /** Opens the main screen on a tab and waits until that tab's list is filled, or the network calls end. */
    static RecyclerView tab(MainActivity main, int position, boolean filled) throws Exception {
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        // Idling lets the pager create the selected page before its view is read. The page's root
        // view must be a RecyclerView, or the cast fails.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(position).getView();
        if (filled) {
            // With filled false, the list is returned as it stands after the idle; this serves
            // tabs that are expected empty or are read without waiting.
            Host.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        }
        return list;
    }

    @Test
    public void eachTabShowsTheServersWallpapersInItsOrder() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LATEST, Host.shown(tab(main, 0, true)));
        // Categories show as name and count, in the server's order.
        assertEquals(Arrays.asList("Motivation (3)", "Life (3)"), Host.shown(tab(main, 1, true)));
        // The Popular tab shows the same seven images in an order of its own.
        assertEquals(Arrays.asList("6.jpg", "2.jpg", "4.jpg", "1.jpg", "5.jpg", "3.jpg", "7.jpg"), Host.shown(tab(main, 2, true)));
        assertEquals(new HashSet<>(LATEST), new HashSet<>(Host.shown(tab(main, 3, true))));
    }

    @Test
    public void offlineTheTabsShowWhatTheDatabaseKept() throws Exception {
        MainActivity online = Robolectric.setupActivity(MainActivity.class);
        // Opening tabs 0 and 1 while online is what gets their lists kept; the offline screen
        // below must show the same items.
        tab(online, 0, true);
        tab(online, 1, true);
        Host.offline();
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LATEST, Host.shown(tab(offline, 0, false)));
        assertEquals(Arrays.asList("Motivation (3)", "Life (3)"), Host.shown(tab(offline, 1, false)));
    }

    @Test
    public void offlineWithAnEmptyDatabaseTheTabsAreEmpty() throws Exception {
        // The test relies on starting with nothing stored, so offline both tabs stay empty.
        Host.offline();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(Host.shown(tab(main, 0, false)).isEmpty());
        assertTrue(Host.shown(tab(main, 1, false)).isEmpty());
    }

    @Test
    public void aCategoryTapOpensThatCategorysWallpapers() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView categories = tab(main, 1, true);
        // Laying out the list creates its child views; without that, getChildAt would find none.
        // Child 1 is Life, the second category.
        Host.shown(categories);
        categories.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryImageActivity.class.getName(), next.getComponent().getClassName());

        // The category screen is built from the very intent that the tap started.
        CategoryImageActivity category = Robolectric.buildActivity(CategoryImageActivity.class, next).setup().get();
        assertEquals("Life", category.getSupportActionBar().getTitle());
        RecyclerView list = category.findViewById(R.id.recyclerView);
        Host.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("4.jpg", "5.jpg", "6.jpg"), Host.shown(list));
    }

    @Test
    public void searchFindsWallpapersByTag() throws Exception {
        // Calls the search endpoint directly and synchronously with execute, without going through
        // any screen.
        APIInterface api = RetrofitClient.getClient(RuntimeEnvironment.getApplication()).create(APIInterface.class);
        // The tag success matches wallpapers 1 and 3, in that order; the tag nothing yields a
        // false status.
        WallpaperByCategory found = api.wallpaperSearch("success", "com.ixtezo.inspirationalquoteswallpaper").execute().body();
        assertTrue(found.isStatus());
        assertEquals("1", found.getWallpaperByCategoryLists().get(0).getId());
        assertEquals("3", found.getWallpaperByCategoryLists().get(1).getId());
        assertEquals(2, found.getWallpaperByCategoryLists().size());
        assertFalse(api.wallpaperSearch("nothing", "com.ixtezo.inspirationalquoteswallpaper").execute().body().isStatus());
    }
}
