package com.ixtezo.inspirationalquoteswallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.ixtezo.inspirationalquoteswallpaper.model.AdsModel;
import com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide settings and state: the ad settings loaded at start, the ad schedule, and the tapped
 * wallpaper or category that the screen opened next reads.
 */
public class Constants {

    public static AdsModel ADS_MODEL;
    public static int adCount = 0;
    public static int adShow = 3;
    public static com.google.android.gms.ads.nativead.NativeAd adAdmobNative;
    public static com.facebook.ads.NativeAd adFacebookNative;

    /** The list and position of the tapped wallpaper, read by WallpaperDetailsActivity. */
    public static ArrayList<WallpaperByCategoryList> wallpaperList = new ArrayList<>();
    public static int wallpaperPosition;
    /** The tapped category, read by CategoryImageActivity. */
    public static SubCategoryList subCategory;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void privacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ADS_MODEL.getDataModel().getPrivacy_policy_link())));
    }

    public static boolean isAvailable(Intent intent, Context context) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** True when the app was installed from the Samsung Galaxy Store. */
    public static boolean isSamsungApps(Context context) {
        return "com.sec.android.app.samsungapps".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /** The app's own folder for saved wallpapers, made when missing. */
    public static String getFilePath(Context context) {
        File folder = new File(context.getFilesDir(), "wallpapers");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
