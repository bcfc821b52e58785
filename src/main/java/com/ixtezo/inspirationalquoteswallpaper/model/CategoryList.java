/*
 * The Gson shape of the categories answer: a status flag and the category list under "data", which
 * stays null when the answer leaves it out.
 */
package com.ixtezo.inspirationalquoteswallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model Class for Fetching Data
 */

public class CategoryList {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("data")
    @Expose
    public List<SubCategoryList> subCategoryLists = null;

    public boolean isStatus() {
        return status;
    }

    public List<SubCategoryList> getSubCategoryLists() {
        return subCategoryLists;
    }
}
