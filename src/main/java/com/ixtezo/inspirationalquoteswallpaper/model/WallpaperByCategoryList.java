/*
 * The Gson shape of one wallpaper, with every field kept as text and mapped from its same-named
 * JSON key. The grid shows thumb, the detail screen loads image, and id names both the favorite
 * row and the saved file.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Fetching Data
 */

public class WallpaperByCategoryList {
    /**
     * Must hold digits when a favorite is removed, because that path parses it with
     * Integer.parseInt.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Either an http URL or a local file path; WallpaperAdapter.open picks the source by that
     * prefix.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Used only by the grid cells; the detail screen loads the full image instead.
     */
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("auther")
    @Expose
    private String auther;
    @SerializedName("sources")
    @Expose
    private String sources;
    @SerializedName("licence")
    @Expose
    private String licence;
    @SerializedName("updated")
    @Expose
    private String updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAuther() {
        return auther;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
