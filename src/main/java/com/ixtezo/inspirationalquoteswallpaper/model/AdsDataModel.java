/*
 * Holds the "data" object of the ads response that AdsModel wraps. Gson fills each private field
 * by reflection from the JSON key named in its @SerializedName, and the getters and setters pass
 * those values through unchanged. Every field except app_version is a String, so a key missing
 * from the response leaves null there, while a missing app_version leaves 0. No method checks or
 * transforms a value, so callers must handle null themselves. @Expose only takes effect when the
 * Gson instance is built to exclude unannotated fields, and every field here carries it.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Fetching Data
 */

public class AdsDataModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Kept as the raw string sent by the server. Nothing in this class parses or compares it, so
     * any meaning of its values lives in the calling code.
     */
    @SerializedName("add_status")
    @Expose
    private String add_status;
    /**
     * The four admob_ fields and the three fb_ fields below are copied as opaque text, with no
     * check for null or empty values.
     */
    @SerializedName("admob_add_banner")
    @Expose
    private String admob_add_banner;
    @SerializedName("admob_full_screen")
    @Expose
    private String admob_full_screen;
    @SerializedName("admob_native")
    @Expose
    private String admob_native;
    @SerializedName("admob_reward")
    @Expose
    private String admob_reward;
    @SerializedName("admob_appid")
    @Expose
    private String admob_appid;

    @SerializedName("fb_add_banner")
    @Expose
    private String fb_add_banner;
    @SerializedName("fb_full_screen")
    @Expose
    private String fb_full_screen;
    @SerializedName("fb_native")
    @Expose
    private String fb_native;

    /**
     * Uses the same key name as the package_name form field that APIAdsInterface.getAppInformation
     * sends with the request.
     */
    @SerializedName("package_name")
    @Expose
    private String package_name;
    /**
     * The three link fields are plain strings, and no URL validation happens here.
     */
    @SerializedName("privacy_policy_link")
    @Expose
    private String privacy_policy_link;
    @SerializedName("developer_acc_link")
    @Expose
    private String developer_acc_link;
    @SerializedName("samsung_developer_acc_link")
    @Expose
    private String samsung_developer_acc_link;
    /**
     * This is the only numeric field. An absent key leaves the default 0, which any caller
     * comparing versions would read as lower than every positive value.
     */
    @SerializedName("app_version")
    @Expose
    private int app_version;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getAdd_status() {
        return add_status;
    }

    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public String getAdmob_add_banner() {
        return admob_add_banner;
    }

    public void setAdmob_add_banner(String admob_add_banner) {
        this.admob_add_banner = admob_add_banner;
    }

    public String getAdmob_full_screen() {
        return admob_full_screen;
    }

    public void setAdmob_full_screen(String admob_full_screen) {
        this.admob_full_screen = admob_full_screen;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getFb_add_banner() {
        return fb_add_banner;
    }

    public void setFb_add_banner(String fb_add_banner) {
        this.fb_add_banner = fb_add_banner;
    }

    public String getFb_full_screen() {
        return fb_full_screen;
    }

    public void setFb_full_screen(String fb_full_screen) {
        this.fb_full_screen = fb_full_screen;
    }

    public String getFb_native() {
        return fb_native;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public String getPrivacy_policy_link() {
        return privacy_policy_link;
    }

    public void setPrivacy_policy_link(String privacy_policy_link) {
        this.privacy_policy_link = privacy_policy_link;
    }

    public String getDeveloper_acc_link() {
        return developer_acc_link;
    }

    public void setDeveloper_acc_link(String developer_acc_link) {
        this.developer_acc_link = developer_acc_link;
    }

    public String getSamsung_developer_acc_link() {
        return samsung_developer_acc_link;
    }

    public void setSamsung_developer_acc_link(String samsung_developer_acc_link) {
        this.samsung_developer_acc_link = samsung_developer_acc_link;
    }

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }
}
