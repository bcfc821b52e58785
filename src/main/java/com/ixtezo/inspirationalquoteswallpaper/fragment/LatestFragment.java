/*
 * A three-column wallpaper grid whose loading steps subclasses can change. onCreateView builds the
 * grid and adapter, then calls loadData, and every result passes through show; subclasses may
 * override either. Online, loadData asks the server for the list named by listType. Offline, after
 * a failure, or on an answer lacking status or list, it shows the stored list from getWallList.
 * Taps copy the visible list and position into Constants and pass the position to MainActivity's
 * Methods, so the host must be MainActivity.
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
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategory;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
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
 * Latest wallpapers from the server, kept in the database and read from it offline. Popular,
 * Shuffle, Favorite and Saved show their lists through this same grid.
 */
public class LatestFragment extends Fragment {

    /**
     * The adapter reads this same list object, so show() must refill it rather than assign a new
     * one.
     */
    ArrayList<WallpaperByCategoryList> list = new ArrayList<>();
    WallpaperAdapter adapter;
    DBHelper dbHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new WallpaperAdapter(list, position -> {
            // A copy taken at tap time, so a later show() leaves the detail screen's list intact.
            Constants.wallpaperList = new ArrayList<>(list);
            Constants.wallpaperPosition = position;
            ((MainActivity) getActivity()).getMethods().showInter(position);
        });
        recyclerView.setAdapter(adapter);
        dbHelper = new DBHelper(getActivity());
        // Called only after adapter and dbHelper exist, since loadData and show use both.
        loadData();
        return recyclerView;
    }

    /** The value that latest_list.php sorts by. */
    String listType() {
        // Subclasses return another value, and only "latest" answers are written to the database.
        return "latest";
    }

    void loadData() {
        if (!Constants.isNetworkConnected(getActivity())) {
            show(dbHelper.getWallList());
            return;
        }
        RetrofitClient.getClient(getActivity()).create(APIInterface.class).wallpaperlatest(listType(), getActivity().getPackageName())
                .enqueue(new Callback<WallpaperByCategory>() {
                    @Override
                    public void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
                        WallpaperByCategory body = response.body();
                        if (body != null && body.isStatus() && body.getWallpaperByCategoryLists() != null) {
                            // Other list types are shown but not stored, while every fallback
                            // reads getWallList whatever listType returns.
                            if (listType().equals("latest")) {
                                dbHelper.addWallAll(body.getWallpaperByCategoryLists());
                            }
                            show(body.getWallpaperByCategoryLists());
                        } else {
                            show(dbHelper.getWallList());
                        }
                    }

                    @Override
                    public void onFailure(Call<WallpaperByCategory> call, Throwable t) {
                        show(dbHelper.getWallList());
                    }
                });
    }

    /**
     * The single exit of every load path, so overriding it, as ShuffleFragment does, changes what
     * each path shows.
     */
    void show(List<WallpaperByCategoryList> items) {
        list.clear();
        list.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
