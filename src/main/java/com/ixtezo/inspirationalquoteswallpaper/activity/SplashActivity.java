/*
 * Decides whether to fetch ad settings before handing over to MainActivity, and sets no layout of
 * its own. Offline, it skips the request; online, it waits for the answer or the failure. The
 * settings are kept only when status is true and the data model is present, so otherwise
 * Constants.ADS_MODEL keeps whatever it held before.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtezo.inspirationalquoteswallpaper.model.AdsModel;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.APIAdsInterface;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.RetrofitClient;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: loads the app's ad settings into Constants.ADS_MODEL when online, then opens
 * MainActivity whatever the answer.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Constants.isNetworkConnected(this)) {
            openMain();
            return;
        }
        RetrofitClient.getClient(this).create(APIAdsInterface.class).getAppInformation(getPackageName())
                .enqueue(new Callback<AdsModel>() {
                    @Override
                    public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                        AdsModel adsModel = response.body();
                        if (adsModel != null && adsModel.isStatus() && adsModel.getDataModel() != null) {
                            Constants.ADS_MODEL = adsModel;
                        }
                        // Called whatever the check found, so a bad answer does not stop the app
                        // from starting.
                        openMain();
                    }

                    @Override
                    public void onFailure(Call<AdsModel> call, Throwable t) {
                        openMain();
                    }
                });
    }

    /**
     * finish() drops the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
