package com.ixtezo.inspirationalquoteswallpaper;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, not a test (the test run leaves it out): starts the stub server,
 * runs the launcher activity, lets the network calls finish and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        MainActivity main = MainScreenTest.start();
        String items = String.join(", ", Host.shown(ListsTest.tab(main, 0, true)));
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        SmartTabLayout tabs = main.findViewById(R.id.viewpagertab);
        for (int i = 0; i < 6; i++) {
            System.out.println("Tab " + (i + 1) + ": " + ((TextView) tabs.getTabAt(i)).getText());
        }
        System.out.println("Items: " + items);
        System.out.println("Banner: " + ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.linearAdsBanner)).getChildAt(0)).getText());
    }
}
