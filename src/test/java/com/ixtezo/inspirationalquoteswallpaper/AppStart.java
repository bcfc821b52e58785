package com.ixtezo.inspirationalquoteswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.activity.SplashActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, not a test (the test run leaves it out): starts the stub server,
 * runs the launcher activity, lets the network calls finish and prints what the screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startServer();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Host.waitUntil(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        Intent next = shadowOf(splash).peekNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Host.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("Title: " + toolbar.getTitle());
        SmartTabLayout tabs = main.findViewById(R.id.viewpagertab);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < list.getAdapter().getItemCount() && tabs.getTabAt(i) != null; i++) {
            titles.append(" | ").append(((TextView) tabs.getTabAt(i)).getText());
        }
        System.out.println(titles);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView name = item.findViewById(R.id.name);
            ImageView image = item.findViewById(R.id.image);
            System.out.println("Item " + (i + 1) + ": " + (name.getVisibility() == View.VISIBLE ? name.getText() + " " : "") + image.getTag());
        }
    }
}
