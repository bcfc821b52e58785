/*
 * Runs a slideshow in each engine: a main-thread handler draws the next saved image and then
 * reposts itself after the chosen wait. Visibility starts and stops the cycle. Each step lists the
 * folder again and rereads the interval, so new files and a new choice take effect at the next
 * step.
 */
package com.ixtezo.inspirationalquoteswallpaper.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;

import java.io.File;
import java.util.Arrays;

/**
 * Live wallpaper that shows the saved images one after another, moving on at the interval chosen
 * in WallpaperSettingActivity.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new SlideshowEngine();
    }

    class SlideshowEngine extends Engine {
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * A single Runnable instance, so removeCallbacks can find and cancel the pending step.
         */
        final Runnable next = this::showNext;
        /**
         * Starts at -1 so that the first step lands on index 0.
         */
        int index = -1;

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(next);
            if (visible) {
                showNext();
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(next);
            super.onDestroy();
        }

        /** Draws the next saved image scaled to the surface, then waits the chosen interval. */
        void showNext() {
            File[] files = new File(Constants.getFilePath(LiveWallpaperService.this))
                    .listFiles((dir, name) -> name.contains(".jpg") && !name.contains("temp.jpg"));
            if (files != null && files.length > 0) {
                Arrays.sort(files);
                // For example, with index 4 and three files now present, (4 + 1) % 3 picks index
                // 2, so a shrinking folder never goes out of bounds.
                index = (index + 1) % files.length;
                Bitmap bitmap = BitmapFactory.decodeFile(files[index].getAbsolutePath());
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                    }
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            int minutes = getSharedPreferences(WallpaperSettingActivity.PREFERENCES, MODE_PRIVATE)
                    .getInt(WallpaperSettingActivity.INTERVAL_MINUTES, WallpaperSettingActivity.DEFAULT_MINUTES);
            // For example, 15 minutes waits 900,000 ms.
            handler.postDelayed(next, minutes * 60_000L);
        }
    }
}
