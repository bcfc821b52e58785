package com.ixtezo.inspirationalquoteswallpaper.fragment;

import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;

/**
 * The wallpapers saved to the device, read again each time the tab comes back.
 */
public class SavedFragment extends LatestFragment {

    @Override
    void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        show(((MainActivity) getActivity()).getSavedImages());
    }
}
