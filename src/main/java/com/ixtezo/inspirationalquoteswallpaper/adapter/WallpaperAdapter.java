/*
 * Binds either category items or wallpaper items into one cell layout, telling them apart by each
 * item's runtime type. Images load through loadImage, which decodes on a new thread and posts the
 * bitmap back to the view. The view's tag lets it drop results that arrive after the cell has been
 * rebound. Taps report the holder's current position to the listener.
 */
package com.ixtezo.inspirationalquoteswallpaper.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtezo.inspirationalquoteswallpaper.R;
import com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.utils.InterAdListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Grid of wallpapers (their thumbnails) or categories (image, name and wallpaper count).
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    /**
     * Holds SubCategoryList or WallpaperByCategoryList items; anything that is not a
     * SubCategoryList is cast to WallpaperByCategoryList.
     */
    List<?> items;
    InterAdListener listener;

    public WallpaperAdapter(List<?> items, InterAdListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof SubCategoryList) {
            SubCategoryList category = (SubCategoryList) item;
            loadImage(holder.image, category.getImage());
            holder.name.setVisibility(View.VISIBLE);
            // For example, a category named Nature with a count of 12 shows as "Nature (12)".
            holder.name.setText(category.getCategory_name() + " (" + category.getWallpaper_count() + ")");
        } else {
            loadImage(holder.image, ((WallpaperByCategoryList) item).getThumb());
        }
        // getAdapterPosition gives the position at tap time, not the one captured when the cell
        // was bound.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A server URL or a saved file's path. */
    public static InputStream open(String image) throws Exception {
        // A string starting with "http" is fetched as a URL; any other string is opened as a local
        // file path.
        return image.startsWith("http") ? new URL(image).openStream() : new FileInputStream(image);
    }

    /** Decodes the image off the main thread and shows it when ready. */
    public static void loadImage(ImageView imageView, String image) {
        imageView.setImageBitmap(null);
        // The tag records which image this view wants now, and a later call for a recycled cell
        // replaces it.
        imageView.setTag(image);
        new Thread(() -> {
            try (InputStream in = open(image)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.post(() -> {
                    // Drops a bitmap that finished decoding after the view was given another
                    // image.
                    if (image.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
