/*
 * Wraps the response of APIAdsInterface.getAppInformation. Gson sets status from the "status" flag
 * and dataModel from the nested "data" object, which stays null when that key is absent.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Fetching Data
 */

public class AdsModel {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private AdsDataModel dataModel = null;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public AdsDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(AdsDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
