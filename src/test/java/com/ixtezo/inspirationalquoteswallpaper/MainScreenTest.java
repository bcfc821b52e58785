/*
 * Covers the launch from SplashActivity to MainActivity, the ad settings fetched at start, and the
 * banner and interstitials they drive. It also covers the one-time privacy policy prompt, the sync
 * between drawer item, pager page and toolbar title, the policy screen offline, and back presses
 * with the drawer open. start() is the launch helper that AppStart also uses: it waits for the
 * splash to finish, checks that the splash started MainActivity and builds that activity from the
 * same intent. setUp resets the static ad state so no test inherits another's.
 */
package com.ixtezo.inspirationalquoteswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.ixtezo.inspirationalquoteswallpaper.activity.CategoryImageActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.PrivacyPolicyActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.SplashActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.WallpaperDetailsActivity;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ixtezo.inspirationalquoteswallpaper.utils.Methods;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start, the main screen, the ads and the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Constants.ADS_MODEL = null;
        Constants.adCount = 0;
    }

    /** Runs the launcher activity and returns the MainActivity that it opened. */
    static MainActivity start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash finishes later, so isFinishing is polled while the main looper runs, up to
        // Host.waitUntil's ten-second limit.
        Host.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps anything that the intent carries.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void startOnlineLoadsSettingsShowsBannerAndOpensPrivacyPolicyOnce() throws Exception {
        MainActivity main = start();
        // Online, the stub's settings say admob, so the banner slot holds the AdMob AdView, not
        // the Facebook one.
        assertEquals("admob", Constants.ADS_MODEL.getDataModel().getAdd_status());
        LinearLayout banner = main.findViewById(R.id.linearAdsBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.textVersion)).getText().toString());
        // The first start opens the privacy policy address as an ACTION_VIEW intent.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://example.com/privacy-policy", policy.getDataString());

        // A second main screen starts nothing, so the prompt stays marked as shown beyond one
        // activity.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void startOfflineOpensMainWithoutSettings() throws Exception {
        Host.offline();
        MainActivity main = start();
        // Offline, the settings stay as setUp left them: there is no ad model, the banner slot is
        // empty and no prompt opens.
        assertNull(Constants.ADS_MODEL);
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.linearAdsBanner)).getChildCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerItemsAndSwipesSwitchTabTitleAndCheckedItem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Toolbar toolbar = main.findViewById(R.id.toolbar);

        // Calling the listener directly selects the item without opening the drawer; Favorite maps
        // to page 4.
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_favorite));
        assertEquals(4, pager.getCurrentItem());
        assertEquals("Favorite", toolbar.getTitle());

        // In the other direction, a page change updates the title and the drawer's checked item:
        // page 2 is Popular.
        pager.setCurrentItem(2);
        assertEquals("Popular", toolbar.getTitle());
        assertTrue(navigation.getMenu().findItem(R.id.nav_popular).isChecked());

        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_pp));
        // The drawer's policy item opens PrivacyPolicyActivity itself, unlike the ACTION_VIEW
        // intent used at start.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOnEveryThirdTapAndTheItemOpensAfterIt() throws Exception {
        MainActivity main = start();
        // Takes the privacy policy intent off the queue, so each later read gets the details
        // screen.
        shadowOf(main).getNextStartedActivity();
        Methods methods = main.getMethods();
        for (int tap = 0; tap < 4; tap++) {
            // The private static interstitial is read by reflection before and after each tap; a
            // different object afterwards means one was shown and closed.
            Object before = ReflectionHelpers.getStaticField(Methods.class, "mInterstitial");
            // Traced for taps 0 to 3: 0 % 3 and 3 % 3 are both 0, so taps 0 and 3 show an ad,
            // while taps 1 and 2 do not.
            methods.showInter(tap);
            Object after = ReflectionHelpers.getStaticField(Methods.class, "mInterstitial");
            // Closing a shown interstitial loads the next one.
            if (tap % 3 == 0) {
                assertNotSame(before, after);
            } else {
                assertSame(before, after);
            }
            // With or without an ad, every tap ends with the details screen started.
            assertEquals(WallpaperDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aClosedInterstitialOpensTheItemOfTheScreenThatShowedIt() throws Exception {
        MainActivity main = start();
        main.getMethods();
        // The category is put in Constants before the category screen is set up.
        Constants.subCategory = new com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList();
        Constants.subCategory.setId("1");
        Constants.subCategory.setCategory_name("Motivation");
        CategoryImageActivity category = Robolectric.setupActivity(CategoryImageActivity.class);
        // The category screen's own Methods, read by reflection, shows the ad for tap 0. The
        // details screen must then be started from that screen, not from main.
        ReflectionHelpers.<Methods>getField(category, "methods").showInter(0);
        assertEquals(WallpaperDetailsActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyScreenOfflineShowsToast() {
        Host.offline();
        PrivacyPolicyActivity policy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        // Offline, the policy button shows the connection toast.
        policy.findViewById(R.id.privacypolicy).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksToExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so it is fully open at once.
        drawer.openDrawer(Gravity.START, false);
        // The first back press must close the drawer and must not show a dialog.
        main.onBackPressed();
        // Advancing the clock lets the closing animation's time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames: run the closing step that drawing would.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer closed, back asks before exiting, through a dialog that is showing.
        main.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
