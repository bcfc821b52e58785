package com.ixtezo.inspirationalquoteswallpaper.fragment;

/**
 * The most downloaded wallpapers first.
 */
public class PopularFragment extends LatestFragment {

    @Override
    String listType() {
        return "popular";
    }
}
