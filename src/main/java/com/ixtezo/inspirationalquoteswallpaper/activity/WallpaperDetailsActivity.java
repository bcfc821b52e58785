/*
 * Shows one wallpaper picked from the list and position left in Constants, with three actions. The
 * favorite checkbox starts from the database state and adds or deletes the row on each click. Save
 * and set-wallpaper both go through download, which copies the image into the app's folder on a
 * background thread and then runs the given step with the file. Save keeps the file under the
 * wallpaper id, while set-wallpaper writes temp.jpg and hands its decoded bitmap to
 * WallpaperManager.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.adapter.WallpaperAdapter;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ixtezo.inspirationalquoteswallpaper.utils.DBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The tapped wallpaper (Constants.wallpaperList at Constants.wallpaperPosition): favorite it, save
 * it to the device, or set it as the device wallpaper.
 */
public class WallpaperDetailsActivity extends AppCompatActivity {

    WallpaperByCategoryList wallpaper;
    DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        // Constants.wallpaperList and Constants.wallpaperPosition must be set before this screen
        // starts.
        wallpaper = Constants.wallpaperList.get(Constants.wallpaperPosition);
        dbHelper = new DBHelper(this);

        WallpaperAdapter.loadImage(findViewById(R.id.image), wallpaper.getImage());

        CheckBox favorite = findViewById(R.id.favorite);
        favorite.setChecked(dbHelper.isFavorite(wallpaper.getId()));
        favorite.setOnClickListener(v -> {
            // The checkbox has already toggled when the click listener runs, so isChecked gives
            // the new state.
            if (favorite.isChecked()) {
                dbHelper.addFavorite(wallpaper);
            } else {
                dbHelper.delete(Integer.parseInt(wallpaper.getId()));
            }
        });

        // For example, a wallpaper with id 42 is saved as 42.jpg, so saving it again overwrites
        // the same file.
        findViewById(R.id.save).setOnClickListener(v -> download(wallpaper.getId() + ".jpg", file ->
                toast("Wallpaper saved")));
        findViewById(R.id.setWallpaper).setOnClickListener(v -> download("temp.jpg", file -> {
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            toast("Wallpaper set");
        }));
    }

    interface Downloaded {
        void run(File file) throws Exception;
    }

    /** Writes the image into Constants.getFilePath under name off the main thread, then runs done. */
    void download(String name, Downloaded done) {
        // Only server images need the network; an image given as a file path skips this check.
        if (wallpaper.getImage().startsWith("http") && !Constants.isNetworkConnected(this)) {
            toast(getString(R.string.no_internet));
            return;
        }
        File file = new File(Constants.getFilePath(this), name);
        new Thread(() -> {
            try {
                // A saved wallpaper may already be that file.
                if (!file.getAbsolutePath().equals(wallpaper.getImage())) {
                    // Copies in 8 KB chunks. The try-with-resources block closes both streams even
                    // when a read or write throws.
                    try (InputStream in = WallpaperAdapter.open(wallpaper.getImage()); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                // done runs on this background thread, so any screen message it shows goes through
                // toast.
                done.run(file);
            } catch (Exception e) {
                e.printStackTrace();
                toast("Download failed");
            }
        }).start();
    }

    void toast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
