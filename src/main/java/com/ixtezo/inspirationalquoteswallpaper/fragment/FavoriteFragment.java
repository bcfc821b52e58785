package com.ixtezo.inspirationalquoteswallpaper.fragment;

/**
 * The favorite wallpapers, newest first, read again each time the tab comes back.
 */
public class FavoriteFragment extends LatestFragment {

    @Override
    void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        show(dbHelper.getFavoriteList());
    }
}
