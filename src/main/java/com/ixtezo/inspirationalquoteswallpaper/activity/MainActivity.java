/*
 * Main screen that holds six wallpaper tabs in a ViewPager, a navigation drawer whose first six
 * menu items mirror those tabs, and a bottom banner ad. onCreate builds the toolbar, drawer, pager
 * and tab strip, then picks AdMob or the Facebook Audience Network for the banner based on the
 * remote Constants.ADS_MODEL. Tab order is shared by the pager items, mFragmentTitleList, the
 * drawer menu indexes and the fixed indexes in clickNav, so all four must change together. The
 * drawer also opens the live-wallpaper chooser, settings, rating, privacy policy and sharing, and
 * the lifecycle callbacks pause, resume and destroy the ad views.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;
import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.fragment.CategoriesFragment;
import com.ixtezo.inspirationalquoteswallpaper.fragment.FavoriteFragment;
import com.ixtezo.inspirationalquoteswallpaper.fragment.LatestFragment;
import com.ixtezo.inspirationalquoteswallpaper.fragment.PopularFragment;
import com.ixtezo.inspirationalquoteswallpaper.fragment.SavedFragment;
import com.ixtezo.inspirationalquoteswallpaper.fragment.ShuffleFragment;
import com.ixtezo.inspirationalquoteswallpaper.livewallpaper.LiveWallpaperService;
import com.ixtezo.inspirationalquoteswallpaper.livewallpaper.WallpaperSettingActivity;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ixtezo.inspirationalquoteswallpaper.utils.InterAdListener;
import com.ixtezo.inspirationalquoteswallpaper.utils.Methods;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    Methods methods;
    FragmentManager fragmentManager;
    DrawerLayout drawer;
    NavigationView navigationView;
    TextView version;
    String versionName;
    SmartTabLayout viewpagertab;
    ViewPager viewpager;

    /**
     * Tab titles indexed by pager position; onPageSelected reads it, so its order must match the
     * order the pages are added below.
     */
    private final List<String> mFragmentTitleList = new ArrayList<>();
    LinearLayout linearAdsBanner;
    com.google.android.gms.ads.AdView mAdViewAdmob;
    AdView adView;
    InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Defaults to true, so a fresh install counts as a first run until the flag is written
        // below.
        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        // On the first online run: connect the install referrer client and show the privacy policy once
        if (Constants.isNetworkConnected(this)) {
            // The flag is cleared only inside this branch, so an offline first launch or a null
            // ADS_MODEL leaves it true and the referrer connection and privacy policy are tried
            // again on the next launch.
            if (isFirstRun && Constants.ADS_MODEL != null) {
                referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Closes the connection as soon as setup reports any response code; the
                        // referrer details are never read.
                        referrerClient.endConnection();
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
                Constants.privacyPolicy(MainActivity.this);
                getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
            }

        }

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state; without it the
        // icon can show the wrong state after a restore.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        version = headerView.findViewById(R.id.textVersion);

        // If the package lookup throws, the header keeps its layout text and startup carries on.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText("v" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Page 0 is shown first and onPageSelected does not fire for the initial page, so the
        // first title is set here.
        toolbar.setTitle(getResources().getString(R.string.title_latest));

        // interAdListener is a field initializer, so it already exists here; field initializers
        // run when the activity is constructed, before onCreate.
        methods = new Methods(this, interAdListener);

        // Pages are added in order, so Latest is position 0 through Saved at position 5; clickNav
        // and interAdListener rely on these positions.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this)
                .add(R.string.title_latest, LatestFragment.class)
                .add(R.string.title_categories, CategoriesFragment.class)
                .add(R.string.title_popular, PopularFragment.class)
                .add(R.string.title_shuffle, ShuffleFragment.class)
                .add(R.string.title_favorite, FavoriteFragment.class)
                .add(R.string.title_saved, SavedFragment.class);
        FragmentPagerItems pages = creator.create();
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);

        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(adapter);
        viewpagertab = findViewById(R.id.viewpagertab);
        viewpagertab.setViewPager(viewpager);

        mFragmentTitleList.add(getString(R.string.title_latest));
        mFragmentTitleList.add(getString(R.string.title_categories));
        mFragmentTitleList.add(getString(R.string.title_popular));
        mFragmentTitleList.add(getString(R.string.title_shuffle));
        mFragmentTitleList.add(getString(R.string.title_favorite));
        mFragmentTitleList.add(getString(R.string.title_saved));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(mFragmentTitleList.get(position));
                // Assumes drawer menu item N is the tab at pager position N; a menu reorder would
                // check the wrong item or go past the end.
                navigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        // A banner appears only when online, ADS_MODEL is present with status true, and add_status
        // is exactly "admob" or "facebook"; any other value leaves the container empty.
        if (Constants.isNetworkConnected(MainActivity.this)) {
            if (Constants.ADS_MODEL != null && Constants.ADS_MODEL.isStatus()) {
                if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("admob")) {
                    try {
                        addBannerAdsAdmob();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.ADS_MODEL.getDataModel().getAdd_status().equals("facebook")) {
                    try {
                        addFBBannerAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The clicked position is ignored; the target depends only on the visible tab, so Categories
     * (position 1) opens CategoryImageActivity and every other tab opens WallpaperDetailsActivity.
     */
    InterAdListener interAdListener = new InterAdListener() {
        @Override
        public void onClick(int position) {

            if (viewpager.getCurrentItem() == 1) {
                Intent i = new Intent(MainActivity.this, CategoryImageActivity.class);
                startActivity(i);
            } else {
                Intent intentDetail = new Intent(MainActivity.this, WallpaperDetailsActivity.class);
                startActivity(intentDetail);
            }
        }
    };

    /**
     * Builds a new Methods lazily if the field is still null, for example when a fragment asks
     * before onCreate has set it.
     */
    public Methods getMethods() {
        if (methods != null) {
            return methods;
        } else {
            methods = new Methods(MainActivity.this, interAdListener);
            return methods;
        }
    }

    void addBannerAdsAdmob() {
        // Clears the container so a repeated call does not stack a second banner.
        linearAdsBanner.removeAllViews();
        if (Constants.isNetworkConnected(MainActivity.this)) {
            mAdViewAdmob = new com.google.android.gms.ads.AdView(MainActivity.this);
            mAdViewAdmob.setAdSize(getAdSize());
            mAdViewAdmob.setAdUnitId(Constants.ADS_MODEL.getDataModel().getAdmob_add_banner());
            AdRequest adRequest = new AdRequest.Builder().build();
            // The view is attached before loadAd so the adaptive size can fit the container once
            // the ad arrives.
            linearAdsBanner.addView(mAdViewAdmob);
            mAdViewAdmob.loadAd(adRequest);

        }
    }

    /**
     * Turns the screen width into density-independent pixels for an anchored adaptive banner; for
     * example 1080 px at density 2.625 gives 411.4, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    void addFBBannerAds() {
        if (Constants.isNetworkConnected(MainActivity.this)) {
            // Uses a fixed 50 dp banner height, unlike the adaptive AdMob size.
            adView = new AdView(MainActivity.this, Constants.ADS_MODEL.getDataModel().getFb_add_banner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            linearAdsBanner.addView(adView);
            adView.loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the AdMob view gets resume and pause calls; the Facebook view is only destroyed in
        // onDestroy.
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the ad before super.onPause, the mirror of onResume, which resumes after super.
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        // Also destroys native ads held statically in Constants, so they do not outlive this
        // activity.
        if (Constants.adAdmobNative != null) {
            Constants.adAdmobNative.destroy();
        }
        if (Constants.adFacebookNative != null) {
            Constants.adFacebookNative.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only with the drawer closed does it go to
        // showExitDialog, so back never finishes the activity directly here.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        clickNav(item.getItemId());
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * The first six ids move the pager to a fixed index matching the page order in onCreate and
     * set the title at once; the rest start other screens or actions without changing the tab.
     */
    private void clickNav(int id) {
        switch (id) {
            case R.id.nav_latest:
                viewpager.setCurrentItem(0);
                toolbar.setTitle(getResources().getString(R.string.title_latest));
                break;
            case R.id.nav_categories:
                viewpager.setCurrentItem(1);
                toolbar.setTitle(getResources().getString(R.string.title_categories));
                break;
            case R.id.nav_popular:
                viewpager.setCurrentItem(2);
                toolbar.setTitle(getResources().getString(R.string.title_popular));
                break;
            case R.id.nav_shuffle:
                viewpager.setCurrentItem(3);
                toolbar.setTitle(getResources().getString(R.string.title_shuffle));
                break;
            case R.id.nav_favorite:
                viewpager.setCurrentItem(4);
                toolbar.setTitle(getResources().getString(R.string.title_favorite));
                break;
            case R.id.nav_saved:
                viewpager.setCurrentItem(5);
                toolbar.setTitle(getResources().getString(R.string.title_saved));
                break;
            case R.id.nav_autowallchange:
                autoChangeWallpapers();
                break;
            case R.id.nav_autowallsetting:
                Intent i = new Intent(MainActivity.this, WallpaperSettingActivity.class);
                startActivity(i);
                break;
            case R.id.nav_rateapp:
                rateApp();
                break;
            case R.id.nav_pp:
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_shareapp:
                String shareBody = getResources().getString(R.string.share_app_content) + " https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                // Checks for a handler before startActivity, because an implicit intent with no
                // match would throw ActivityNotFoundException.
                if (Constants.isAvailable(sendIntent, this)) {
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    void rateApp() {
        String appId;
        if (Constants.isSamsungApps(MainActivity.this)) {
            appId = "http://apps.samsung.com/appquery/appDetail.as?appId=" + getPackageName();
        } else {
            appId = "market://details?id=" + getPackageName();
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appId));
        startActivity(i);
    }

    public void autoChangeWallpapers() {
        try {
            // Needs at least two saved images; with zero or one, for example a folder with just
            // one .jpg, it shows the message dialog instead of the live wallpaper chooser.
            if (getSavedImages().size() > 1) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Preselects this app's LiveWallpaperService in the system live-wallpaper chooser.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, LiveWallpaperService.class));
                startActivity(intent);
            } else {
                // Skips the dialog while the activity is finishing, since showing a dialog on a
                // closing window can fail.
                if (!isFinishing()) {
                    showDialogCustomMessage(this, "Required!", "For Auto change wallpaper you need to saved more than 1 image to your device from app.");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList<WallpaperByCategoryList> getSavedImages() {

        ArrayList<WallpaperByCategoryList> categoryItems = new ArrayList<>();
        File file = new File(Constants.getFilePath(MainActivity.this));
        // listFiles returns null when the path is not a directory or cannot be read, which yields
        // an empty list.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Matches ".jpg" anywhere in the name, not only as the suffix, and skips any name
                // containing "temp.jpg".
                if (files[i].getName().contains(".jpg")) {
                    if (!files[i].getName().contains("temp.jpg")) {
                        WallpaperByCategoryList item = new WallpaperByCategoryList();
                        // The id is the index in the full directory listing plus one, so skipped
                        // files leave gaps; with files [a.txt, b.jpg] the only item gets id "2".
                        // The order of listFiles is not guaranteed, so ids can change between
                        // calls.
                        item.setId(String.valueOf(i + 1));
                        item.setImage(files[i].getAbsolutePath());
                        item.setTag("");
                        item.setLicence("CC0");
                        item.setSources("Unknown");
                        // Image and thumbnail both point at the same local file, and the metadata
                        // fields get fixed placeholder values.
                        item.setThumb(files[i].getAbsolutePath());
                        item.setAuther("Unknown");
                        categoryItems.add(item);
                    }
                }
            }
        }

        return categoryItems;
    }

}
