package com.ixtezo.inspirationalquoteswallpaper.retrofit;

import com.ixtezo.inspirationalquoteswallpaper.model.CategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Interface APIInterface.
 */

public interface APIInterface {
    /**
     * Gets All Categories
     *
     * @param mainCategoryId String
     * @param packageName    String
     * @return the Categories
     */
    @FormUrlEncoded
    @POST("catagory_list.php")
    Call<CategoryList> categories(@Field("main_cat_id") String mainCategoryId,
                                  @Field("device") String packageName);

    /**
     * Get Latest Wallpaper
     *
     * @param latest      String
     * @param packageName String
     * @return the Latest Wallpaper
     */
    @FormUrlEncoded
    @POST("latest_list.php")
    Call<WallpaperByCategory> wallpaperlatest(@Field("category_id") String latest,
                                              @Field("device") String packageName);

    /**
     * Get Wallpaper by Category
     *
     * @param catId       String
     * @param packageName String
     * @return the Wallpaper by Category
     */
    @FormUrlEncoded
    @POST("image_list.php")
    Call<WallpaperByCategory> wallpaperByCategory(@Field("category_id") String catId,
                                                  @Field("device") String packageName);

    /**
     * Get Wallpaper by Search
     *
     * @param search      String
     * @param packageName String
     * @return the Wallpaper by Search
     */
    @FormUrlEncoded
    @POST("wallpaper_tag_search.php")
    Call<WallpaperByCategory> wallpaperSearch(@Field("search") String search,
                                              @Field("device") String packageName);
}
