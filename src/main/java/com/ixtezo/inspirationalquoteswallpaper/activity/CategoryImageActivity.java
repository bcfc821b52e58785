/*
 * Shows one category's wallpapers in a three-column grid, taking the category from
 * Constants.subCategory, which must be set before this screen opens. When online, it asks the
 * server for that category's wallpapers, stores a good answer in the database and shows it. When
 * offline, after a failed call, or on an answer without status or list, it shows what the database
 * already holds for the category. A tap copies the visible list and position into Constants and
 * hands the position to Methods, whose listener opens WallpaperDetailsActivity.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.adapter.WallpaperAdapter;
import com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategory;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.APIInterface;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.RetrofitClient;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ixtezo.inspirationalquoteswallpaper.utils.DBHelper;
import com.ixtezo.inspirationalquoteswallpaper.utils.Methods;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallpapers of the category tapped on the Categories tab (Constants.subCategory).
 */
public class CategoryImageActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object, so show() refills it in place rather than replacing
     * it.
     */
    ArrayList<WallpaperByCategoryList> list = new ArrayList<>();
    WallpaperAdapter adapter;
    DBHelper dbHelper;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_image);
        SubCategoryList category = Constants.subCategory;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(category.getCategory_name());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The detail screen opens only through this listener given to Methods, not directly from
        // the tap handler.
        methods = new Methods(this, position -> startActivity(new Intent(this, WallpaperDetailsActivity.class)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WallpaperAdapter(list, position -> {
            // This is a copy, so a later refill of list by show() leaves unchanged what the detail
            // screen reads.
            Constants.wallpaperList = new ArrayList<>(list);
            Constants.wallpaperPosition = position;
            methods.showInter(position);
        });
        recyclerView.setAdapter(adapter);
        dbHelper = new DBHelper(this);

        if (!Constants.isNetworkConnected(this)) {
            show(dbHelper.getWallByCategory(category.getId()));
            return;
        }
        RetrofitClient.getClient(this).create(APIInterface.class).wallpaperByCategory(category.getId(), getPackageName())
                .enqueue(new Callback<WallpaperByCategory>() {
                    @Override
                    public void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                        WallpaperByCategory body = response.body();
                        // All three checks must pass. For example, a body with status false or a
                        // null list falls back to the stored wallpapers.
                        if (body != null && body.isStatus() && body.getWallpaperByCategoryLists() != null) {
                            // Stored under the category id, the same key that both fallback
                            // branches read back with getWallByCategory.
                            dbHelper.addCategoryWall(category.getId(), body.getWallpaperByCategoryLists(), true);
                            show(body.getWallpaperByCategoryLists());
                        } else {
                            show(dbHelper.getWallByCategory(category.getId()));
                        }
                    }

                    @Override
                    public void onFailure(Call<WallpaperByCategory> call, Throwable t) {
                        show(dbHelper.getWallByCategory(category.getId()));
                    }
                });
    }

    /**
     * Every load path ends here. It replaces the whole grid and redraws every cell, and an empty
     * list leaves an empty grid.
     */
    void show(List<WallpaperByCategoryList> items) {
        list.clear();
        list.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
