/*
 * Checks the automatic change of the wallpaper. MainActivity.autoChangeWallpapers shows a dialog
 * while only one image is saved, and once two are saved it opens the live-wallpaper chooser on
 * LiveWallpaperService. The service's SlideshowEngine steps its index through the saved images at
 * the interval chosen in WallpaperSettingActivity, and only while it is visible. The images are
 * empty files in the saved folder, which is all the counting and indexing here need.
 */
package com.ixtezo.inspirationalquoteswallpaper.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Auto change of the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    Context context = RuntimeEnvironment.getApplication();

    void saveImage(String name) throws Exception {
        // createNewFile returns false when the file already exists, so a name already present
        // fails the assert.
        assertTrue(new File(Constants.getFilePath(context), name).createNewFile());
    }

    @Test
    public void autoChangeNeedsMoreThanOneSavedImage() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        saveImage("1.jpg");
        main.autoChangeWallpapers();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        saveImage("2.jpg");
        main.autoChangeWallpapers();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(main, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void theEngineMovesToTheNextImageAtTheChosenInterval() throws Exception {
        // A fresh settings screen shows interval1 checked, so the choice is kept beyond the screen
        // that made it.
        Robolectric.setupActivity(WallpaperSettingActivity.class).findViewById(R.id.interval1).performClick();
        assertTrue(((RadioButton) Robolectric.setupActivity(WallpaperSettingActivity.class).findViewById(R.id.interval1)).isChecked());

        saveImage("1.jpg");
        saveImage("2.jpg");
        // temp.jpg sits beside two images, yet the index wraps after two steps, so temp.jpg is not
        // counted.
        saveImage("temp.jpg");
        LiveWallpaperService.SlideshowEngine engine = (LiveWallpaperService.SlideshowEngine)
                Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        engine.onVisibilityChanged(true);
        assertEquals(0, engine.index);
        // Traced: the index is 0 at start and still 0 after 59 s. It is 1 at 60 s and back to 0 at
        // 120 s, when the two-image cycle wraps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, engine.index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, engine.index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, engine.index);

        // Once hidden, the engine stops: five more minutes leave the index at 0.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(0, engine.index);
    }
}
