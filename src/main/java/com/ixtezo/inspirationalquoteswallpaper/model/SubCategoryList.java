/*
 * The Gson shape of one category as the server sends it, with every field kept as text. Callers
 * read the id, name, image and count; updated has a setter only.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Fetching Data
 */

public class SubCategoryList {
    /**
     * A text id that callers pass unchanged to the wallpaper-by-category request and to
     * getWallByCategory.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category_name")
    @Expose
    private String category_name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Text, not a number; the adapter shows it as it is, in parentheses after the name.
     */
    @SerializedName("wallpaper_count")
    @Expose
    private String wallpaper_count;
    @SerializedName("updated")
    @Expose
    private String updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWallpaper_count() {
        return wallpaper_count;
    }

    public void setWallpaper_count(String wallpaper_count) {
        this.wallpaper_count = wallpaper_count;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
