/*
 * Fills a two-column grid with the categories under the main category id from resources; it must
 * sit in MainActivity, since taps cast the host to it. Online, it requests the categories, saves a
 * good answer with dbHelper.addCategory and shows it. Offline, after a failed call, or on an
 * answer missing status or data, it shows the stored categories from getWallCategory. A tap
 * records that category in Constants.subCategory and passes the position to MainActivity's
 * Methods.
 */
package com.ixtezo.inspirationalquoteswallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.activity.MainActivity;
import com.ixtezo.inspirationalquoteswallpaper.adapter.WallpaperAdapter;
import com.ixtezo.inspirationalquoteswallpaper.model.CategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.APIInterface;
import com.ixtezo.inspirationalquoteswallpaper.retrofit.RetrofitClient;
import com.ixtezo.inspirationalquoteswallpaper.utils.Constants;
import com.ixtezo.inspirationalquoteswallpaper.utils.DBHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's categories from the server, kept in the database and read from it offline.
 */
public class CategoriesFragment extends Fragment {

    /**
     * Shared with the adapter and refilled in place by show(), so the adapter's reference stays
     * valid.
     */
    ArrayList<SubCategoryList> list = new ArrayList<>();
    WallpaperAdapter adapter;
    DBHelper dbHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new WallpaperAdapter(list, position -> {
            // Set before showInter is called, so it already holds this category when the next step
            // runs.
            Constants.subCategory = list.get(position);
            ((MainActivity) getActivity()).getMethods().showInter(position);
        });
        recyclerView.setAdapter(adapter);
        dbHelper = new DBHelper(getActivity());

        // When offline, the view is returned at once with stored data and no request is made.
        if (!Constants.isNetworkConnected(getActivity())) {
            show(dbHelper.getWallCategory());
            return recyclerView;
        }
        RetrofitClient.getClient(getActivity()).create(APIInterface.class)
                .categories(getString(R.string.main_category_id), getActivity().getPackageName())
                .enqueue(new Callback<CategoryList>() {
                    @Override
                    public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                        CategoryList body = response.body();
                        // For example, a body whose status is true but whose data is null shows
                        // the stored categories instead of an empty grid.
                        if (body != null && body.isStatus() && body.getSubCategoryLists() != null) {
                            dbHelper.addCategory(body.getSubCategoryLists());
                            show(body.getSubCategoryLists());
                        } else {
                            show(dbHelper.getWallCategory());
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryList> call, Throwable t) {
                        show(dbHelper.getWallCategory());
                    }
                });
        // Returned before the answer arrives; show() fills the already attached grid later on the
        // main thread.
        return recyclerView;
    }

    void show(List<SubCategoryList> items) {
        list.clear();
        list.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
