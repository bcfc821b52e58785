/*
 * Drives WallpaperDetailsActivity on a one-item wallpaper list and checks each action by its
 * effect elsewhere. A favorite tap shows in the main screen's tab 4, a save writes the JPG that
 * tab 5 lists, setting the wallpaper gives the shadow WallpaperManager a bitmap, and offline a
 * save writes nothing. Lists are read through ListsTest.tab and Host.shown, and the actions that
 * finish later are awaited with Host.waitUntil on the latest toast.
 */
package com.ixtezo.inspirationalquoteswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.widget.CheckBox;

import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.WallpaperDetailsActivity;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A wallpaper's details, the Favorite and the Saved tabs. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    Context context = RuntimeEnvironment.getApplication();
    WallpaperDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Constants fields are static, so the ad settings are cleared here and each test starts
        // with none.
        Constants.ADS_MODEL = null;
        WallpaperByCategoryList wallpaper = new WallpaperByCategoryList();
        wallpaper.setId("2");
        // The address reaches the stub server through the base URL setting. Its last segment,
        // 2.jpg, is the name that Host.shown reports and that the saved file takes.
        wallpaper.setImage(context.getString(R.string.api_base_url) + "images/2.jpg");
        wallpaper.setThumb(wallpaper.getImage());
        // The list and position are set before the activity is set up, so the screen built next
        // has this wallpaper at position 0.
        Constants.wallpaperList = new ArrayList<>(Collections.singletonList(wallpaper));
        Constants.wallpaperPosition = 0;
        details = Robolectric.setupActivity(WallpaperDetailsActivity.class);
    }

    @Test
    public void favoriteTapAddsToTheFavoriteTabAndASecondTapRemoves() throws Exception {
        CheckBox favorite = details.findViewById(R.id.favorite);
        favorite.performClick();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Collections.singletonList("2.jpg"), Host.shown(ListsTest.tab(main, 4, false)));
        // A fresh details screen shows the box checked, so the favorite outlives the activity that
        // set it.
        assertTrue(((CheckBox) Robolectric.setupActivity(WallpaperDetailsActivity.class).findViewById(R.id.favorite)).isChecked());

        // The second tap goes to the first screen's box and removes the favorite again.
        favorite.performClick();
        main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(Host.shown(ListsTest.tab(main, 4, false)).isEmpty());
    }

    @Test
    public void saveWritesTheJpgThatTheSavedTabLists() throws Exception {
        details.findViewById(R.id.save).performClick();
        // The save finishes later, and its toast is the sign that the file has been written.
        Host.waitUntil(() -> "Wallpaper saved".equals(ShadowToast.getTextOfLatestToast()));
        // The check is for a length above zero, not just existence, so an empty file fails.
        assertTrue(new File(Constants.getFilePath(context), "2.jpg").length() > 0);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Collections.singletonList("2.jpg"), Host.shown(ListsTest.tab(main, 5, false)));
    }

    @Test
    public void setWallpaperHandsTheImageToWallpaperManager() throws Exception {
        details.findViewById(R.id.setWallpaper).performClick();
        Host.waitUntil(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the wallpaper must not add a saved image.
        assertTrue(Robolectric.setupActivity(MainActivity.class).getSavedImages().isEmpty());
    }

    @Test
    public void offlineSaveWritesNothing() {
        Host.offline();
        details.findViewById(R.id.save).performClick();
        // There is no wait here: the offline toast is expected right after the click.
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Constants.getFilePath(context), "2.jpg").exists());
    }
}
