package com.ixtezo.inspirationalquoteswallpaper.fragment;

import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Latest's wallpapers in a new random order each time they load.
 */
public class ShuffleFragment extends LatestFragment {

    @Override
    void show(List<WallpaperByCategoryList> items) {
        List<WallpaperByCategoryList> shuffled = new ArrayList<>(items);
        Collections.shuffle(shuffled);
        super.show(shuffled);
    }
}
