/*
 * Top-level response shared by the latest, category and search wallpaper calls in APIInterface.
 * Gson reads the "status" flag and turns the "data" array into a list of WallpaperByCategoryList
 * items.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model Class for Fetching Data
 */

public class WallpaperByCategory {
    @SerializedName("status")
    @Expose
    public boolean status;
    /**
     * Stays null, not empty, when the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<WallpaperByCategoryList> wallpaperByCategoryLists = null;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<WallpaperByCategoryList> getWallpaperByCategoryLists() {
        return wallpaperByCategoryLists;
    }

    public void setWallpaperByCategoryLists(List<WallpaperByCategoryList> wallpaperByCategoryLists) {
        this.wallpaperByCategoryLists = wallpaperByCategoryLists;
    }
}
