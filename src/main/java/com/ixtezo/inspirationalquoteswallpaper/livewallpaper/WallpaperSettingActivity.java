/*
 * Keeps one integer, the slideshow interval in minutes, in a private preferences file that
 * LiveWallpaperService reads with the same name, key and default. Each radio button's tag holds
 * its minute count as text. On open, the button whose tag matches the stored value is checked, and
 * each change stores the newly checked button's tag.
 */
package com.ixtezo.inspirationalquoteswallpaper.livewallpaper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtezo.inspirationalquoteswallpaper.R;

/**
 * Chooses how often LiveWallpaperService moves to the next saved image.
 */
public class WallpaperSettingActivity extends AppCompatActivity {

    public static final String PREFERENCES = "live_wallpaper";
    public static final String INTERVAL_MINUTES = "interval_minutes";
    /**
     * Used when nothing is stored yet, both here and in LiveWallpaperService.
     */
    public static final int DEFAULT_MINUTES = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_autowallsetting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RadioGroup intervalGroup = findViewById(R.id.intervalGroup);
        int minutes = getSharedPreferences(PREFERENCES, MODE_PRIVATE).getInt(INTERVAL_MINUTES, DEFAULT_MINUTES);
        RadioButton checked = intervalGroup.findViewWithTag(String.valueOf(minutes));
        // When no button's tag matches the stored value, no button starts checked.
        if (checked != null) {
            checked.setChecked(true);
        }
        intervalGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String tag = (String) group.findViewById(checkedId).getTag();
            // apply() saves in the background, and the service reads the new value at its next
            // step.
            getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putInt(INTERVAL_MINUTES, Integer.parseInt(tag)).apply();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
