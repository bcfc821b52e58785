package com.ixtezo.inspirationalquoteswallpaper.retrofit;

import com.ixtezo.inspirationalquoteswallpaper.model.AdsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Interface APIAdsInterface.
 */

public interface APIAdsInterface {
    /**
     * Get Ads Details
     *
     * @param package_name String
     * @return the Ads details
     */
    @FormUrlEncoded
    @POST("add_disp.php")
    Call<AdsModel> getAppInformation(@Field("package_name") String package_name);
}
