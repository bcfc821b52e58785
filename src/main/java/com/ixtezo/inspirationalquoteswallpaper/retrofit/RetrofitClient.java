package com.ixtezo.inspirationalquoteswallpaper.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtezo.inspirationalquoteswallpaper.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds APIInterface and APIAdsInterface against the server named by R.string.api_base_url.
 */
public class RetrofitClient {

    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does on a device, in any host.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
