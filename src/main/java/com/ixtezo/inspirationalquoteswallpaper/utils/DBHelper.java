/*
 * Caches server content in a local SQLite file and keeps the user's favorites. The category,
 * all-wallpaper and per-category image tables are filled in bulk from lists the caller passes in
 * and are read back as model objects. The favorite table is changed one row at a time. Each public
 * method gets the database from the shared SimpleSQLiteOpenHelper, does one job and closes it
 * again, so no cursor outlives a call. Rows keep the server id in the text column _id beside their
 * own autoincrement id, and every lookup and delete matches on _id.
 */
package com.ixtezo.inspirationalquoteswallpaper.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtezo.inspirationalquoteswallpaper.model.SubCategoryList;
import com.ixtezo.inspirationalquoteswallpaper.model.WallpaperByCategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBase Helper Class for Store & Retrieve Data
 */
public class DBHelper {
    /**
     * Created once per DBHelper and shared by every method. Because each method closes the
     * database at the end, the next request for a database opens the file again.
     */
    SQLiteOpenHelper _openHelper;
    /**
     * The table names are instance fields read both by onCreate in the inner helper and by every
     * query. Renaming one changes both the table created and the table queried, but a device that
     * already has the file keeps its old tables.
     */
    String TABLENAME = "quote";
    String TABLE_CATEGORY_IMAGE = "quotecatimg";
    String TABLE_CATEGORY = "quotecat";
    String TABLE_FAVORITE = "favorite";

    /**
     * Building the helper does not touch the file. The database is created or opened only when a
     * method first asks for it.
     */
    public DBHelper(Context context) {
        _openHelper = new SimpleSQLiteOpenHelper(context);
    }

    /**
     * A non-static inner class, so onCreate can read the enclosing DBHelper's table-name fields.
     */
    class SimpleSQLiteOpenHelper extends SQLiteOpenHelper {
        SimpleSQLiteOpenHelper(Context context) {
            // Uses version 1 and a null cursor factory. onCreate runs only when quotewall.db does
            // not exist yet, and onUpgrade runs only if this number is raised above the stored
            // one.
            super(context, "quotewall.db", null, 1);
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            // Runs on every open, before onCreate. It keeps the connection in rollback-journal
            // mode instead of write-ahead logging.
            db.disableWriteAheadLogging();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The quote table stores the full wallpaper list. The updated column is declared
            // without a type, so SQLite keeps whatever value the insert gives it.
            db.execSQL(
                    "create table "
                            + TABLENAME
                            + " (id integer primary key AUTOINCREMENT,_id TEXT,image TEXT,thumb TEXT," +
                            "tag TEXT,auther TEXT,sources TEXT,licence TEXT,updated)");
            // Has the same columns as the quote table plus cat_id, which lets one table hold the
            // images of several categories side by side.
            db.execSQL(
                    "create table "
                            + TABLE_CATEGORY_IMAGE
                            + " (id integer primary key AUTOINCREMENT,_id TEXT,cat_id TEXT,image TEXT,thumb TEXT," +
                            "tag TEXT,auther TEXT,sources TEXT,licence TEXT,updated)");
            // wallcount is TEXT and is read back with getString, so the count travels as text in
            // both directions.
            db.execSQL(
                    "create table "
                            + TABLE_CATEGORY
                            + " (id integer primary key AUTOINCREMENT,_id TEXT,name TEXT,image TEXT," +
                            "wallcount TEXT,updated)");
            // Favorite rows carry no updated column, so favorite writes and reads skip it, and
            // licence has no declared type.
            db.execSQL(
                    "create table "
                            + TABLE_FAVORITE
                            + " (id integer primary key AUTOINCREMENT,_id TEXT,image TEXT,thumb TEXT," +
                            "tag TEXT,auther TEXT,sources TEXT,licence)");
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Add Category
     *
     * @param list List
     */
    public void addCategory(List<SubCategoryList> list) {
        // Replaces the whole category table: every old row is deleted before the new list is
        // inserted. An empty list leaves the table empty, and a null list throws at list.size()
        // after the delete has already run.
        SQLiteDatabase db = _openHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        db.execSQL("delete from " + TABLE_CATEGORY);
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("_id", list.get(i).getId());
            values.put("name", list.get(i).getCategory_name());
            values.put("image", list.get(i).getImage());
            values.put("wallcount", list.get(i).getWallpaper_count());
            // Constants.getDateTime is called once per row, not once per batch.
            values.put("updated", Constants.getDateTime());
            // db.insert returns -1 for a failed row instead of throwing. That result is not
            // checked, so the loop moves on to the next item.
            db.insert(TABLE_CATEGORY, null, values);
        }
        db.close();
    }

    /**
     * Get Categories
     *
     * @return ArrayList
     */
    public ArrayList<SubCategoryList> getWallCategory() {
        ArrayList<SubCategoryList> list = new ArrayList<>();
        // If no database object comes back, the caller gets an empty list rather than null.
        SQLiteDatabase db = _openHelper.getReadableDatabase();
        if (db == null) {
            return list;
        }
        // Rows come back in whatever order SQLite returns them, since there is no ORDER BY.
        // Columns are looked up by name, so the column order in onCreate does not matter here.
        Cursor cursor = db.rawQuery("select * from " + TABLE_CATEGORY, null);
        // With zero rows the empty list is returned. Otherwise the loop walks from the first row
        // until isAfterLast and builds one object per row.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // getColumnIndex gives -1 for a column the table lacks, so every name read
                    // here must exist in the quotecat schema.
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String catname = cursor.getString(cursor.getColumnIndex("name"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    String wallcount = cursor.getString(cursor.getColumnIndex("wallcount"));
                    String updated = cursor.getString(cursor.getColumnIndex("updated"));

                    SubCategoryList subcatList = new SubCategoryList();
                    subcatList.setId(id);
                    subcatList.setCategory_name(catname);
                    subcatList.setImage(image);
                    subcatList.setWallpaper_count(wallcount);
                    subcatList.setUpdated(updated);
                    list.add(subcatList);

                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Add Category Wallpaper
     *
     * @param catId   String
     * @param list    List
     * @param replace boolean
     */
    public void addCategoryWall(String catId, List<WallpaperByCategoryList> list, boolean replace) {
        // Unlike addCategory, clearing is optional. With replace false the new rows are appended,
        // and the same _id can then appear twice. With replace true the delete has no where
        // clause, so images of every category are removed, not only those of catId.
        SQLiteDatabase db = _openHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        if (replace) {
            db.execSQL("delete from " + TABLE_CATEGORY_IMAGE);
        }
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("_id", list.get(i).getId());
            // Every row of one call gets the same catId, and getWallByCategory later filters on
            // that value.
            values.put("cat_id", catId);
            values.put("image", list.get(i).getImage());
            values.put("thumb", list.get(i).getThumb());
            values.put("tag", list.get(i).getTag());
            values.put("auther", list.get(i).getAuther());
            values.put("sources", list.get(i).getSources());
            values.put("licence", list.get(i).getLicence());
            values.put("updated", Constants.getDateTime());
            db.insert(TABLE_CATEGORY_IMAGE, null, values);
        }
        db.close();
    }

    /**
     * Get Category Wallpaper
     *
     * @param catId String
     * @return ArrayList
     */
    public ArrayList<WallpaperByCategoryList> getWallByCategory(String catId) {
        ArrayList<WallpaperByCategoryList> list = new ArrayList<>();
        SQLiteDatabase db = _openHelper.getReadableDatabase();
        if (db == null) {
            return list;
        }
        // catId is bound as a parameter rather than concatenated into the SQL. String.valueOf
        // turns a null catId into the text "null", not SQL NULL. Duplicates appended by
        // addCategoryWall come back as separate items.
        Cursor cursor = db.rawQuery("select * from " + TABLE_CATEGORY_IMAGE + " where cat_id = ?", new String[]{String.valueOf(catId)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                    String tag = cursor.getString(cursor.getColumnIndex("tag"));
                    String auther = cursor.getString(cursor.getColumnIndex("auther"));
                    String sources = cursor.getString(cursor.getColumnIndex("sources"));
                    String licence = cursor.getString(cursor.getColumnIndex("licence"));
                    String updated = cursor.getString(cursor.getColumnIndex("updated"));
                    WallpaperByCategoryList wallpaperByCategoryList = new WallpaperByCategoryList();
                    wallpaperByCategoryList.setId(id);
                    wallpaperByCategoryList.setImage(image);
                    wallpaperByCategoryList.setThumb(thumb);
                    wallpaperByCategoryList.setTag(tag);
                    wallpaperByCategoryList.setAuther(auther);
                    wallpaperByCategoryList.setSources(sources);
                    wallpaperByCategoryList.setLicence(licence);
                    wallpaperByCategoryList.setUpdated(updated);
                    list.add(wallpaperByCategoryList);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Add All Wallpaper
     *
     * @param list List
     */
    public void addWallAll(List<WallpaperByCategoryList> list) {
        // Always clears the quote table first, so the stored list is exactly the last list passed
        // in, and an empty list empties the table.
        SQLiteDatabase db = _openHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        db.execSQL("delete from " + TABLENAME);
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("_id", list.get(i).getId());
            values.put("image", list.get(i).getImage());
            values.put("thumb", list.get(i).getThumb());
            values.put("tag", list.get(i).getTag());
            values.put("auther", list.get(i).getAuther());
            values.put("sources", list.get(i).getSources());
            values.put("licence", list.get(i).getLicence());
            values.put("updated", Constants.getDateTime());
            db.insert(TABLENAME, null, values);
        }
        db.close();
    }

    /**
     * Get All Wallpaper
     *
     * @return ArrayList
     */
    public ArrayList<WallpaperByCategoryList> getWallList() {
        ArrayList<WallpaperByCategoryList> list = new ArrayList<>();
        SQLiteDatabase db = _openHelper.getReadableDatabase();
        if (db == null) {
            return list;
        }
        // Reads the whole quote table with no filter and no ORDER BY.
        Cursor cursor = db.rawQuery("select * from " + TABLENAME, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                    String tag = cursor.getString(cursor.getColumnIndex("tag"));
                    String auther = cursor.getString(cursor.getColumnIndex("auther"));
                    String sources = cursor.getString(cursor.getColumnIndex("sources"));
                    String licence = cursor.getString(cursor.getColumnIndex("licence"));
                    String updated = cursor.getString(cursor.getColumnIndex("updated"));
                    WallpaperByCategoryList wallpaperByCategoryList = new WallpaperByCategoryList();
                    wallpaperByCategoryList.setId(id);
                    wallpaperByCategoryList.setImage(image);
                    wallpaperByCategoryList.setThumb(thumb);
                    wallpaperByCategoryList.setTag(tag);
                    wallpaperByCategoryList.setAuther(auther);
                    wallpaperByCategoryList.setSources(sources);
                    wallpaperByCategoryList.setLicence(licence);
                    wallpaperByCategoryList.setUpdated(updated);
                    list.add(wallpaperByCategoryList);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Add Favorite
     *
     * @param wall WallpaperByCategoryList
     */
    public void addFavorite(WallpaperByCategoryList wall) {
        // There is no check for an existing row. Adding the same wallpaper twice stores two rows
        // with the same _id, each with its own autoincrement id.
        SQLiteDatabase db = _openHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("_id", wall.getId());
        values.put("image", wall.getImage());
        values.put("thumb", wall.getThumb());
        values.put("tag", wall.getTag());
        values.put("auther", wall.getAuther());
        values.put("sources", wall.getSources());
        values.put("licence", wall.getLicence());
        db.insert(TABLE_FAVORITE, null, values);
        db.close();
    }

    /**
     * Check whether a Wallpaper is in Favorite
     *
     * @param id String
     * @return boolean
     */
    public boolean isFavorite(String id) {
        SQLiteDatabase db = _openHelper.getReadableDatabase();
        if (db == null) {
            return false;
        }
        // Returns true as soon as at least one row has this _id, so duplicates from addFavorite
        // still read as one favorite. A null id is matched as the text "null".
        Cursor cursor = db.rawQuery("select * from " + TABLE_FAVORITE + " where _id = ?", new String[]{String.valueOf(id)});
        // Both branches close the cursor and then the database before returning.
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        }
        cursor.close();
        db.close();
        return false;
    }

    /**
     * Get Favorite List
     *
     * @return ArrayList
     */
    public ArrayList<WallpaperByCategoryList> getFavoriteList() {
        ArrayList<WallpaperByCategoryList> wallpaperByCategoryLists = new ArrayList<>();
        SQLiteDatabase db = _openHelper.getReadableDatabase();
        if (db == null) {
            return wallpaperByCategoryLists;
        }
        // Ordering by the autoincrement id descending lists the most recently added favorite
        // first. For example, rows inserted with ids 1, 2 and 3 come back as 3, 2, 1.
        Cursor cursor = db.rawQuery("select * from " + TABLE_FAVORITE + " order by id desc", null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                    String tag = cursor.getString(cursor.getColumnIndex("tag"));
                    String auther = cursor.getString(cursor.getColumnIndex("auther"));
                    String sources = cursor.getString(cursor.getColumnIndex("sources"));
                    String licence = cursor.getString(cursor.getColumnIndex("licence"));
                    WallpaperByCategoryList wallpaperByCategoryList = new WallpaperByCategoryList();
                    wallpaperByCategoryList.setId(id);
                    wallpaperByCategoryList.setImage(image);
                    wallpaperByCategoryList.setThumb(thumb);
                    wallpaperByCategoryList.setTag(tag);
                    wallpaperByCategoryList.setAuther(auther);
                    wallpaperByCategoryList.setSources(sources);
                    wallpaperByCategoryList.setLicence(licence);
                    wallpaperByCategoryLists.add(wallpaperByCategoryList);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        db.close();
        return wallpaperByCategoryLists;
    }

    /**
     * Delete Wallpaper from Favorite
     *
     * @param id int
     */
    public void delete(int id) {
        // The int id is turned into its decimal text and compared with the TEXT _id column. For
        // example, 42 matches rows stored with _id "42", while an _id with leading zeros or
        // non-digits is never matched by any int.
        SQLiteDatabase db = _openHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        // Deletes every favorite row with that _id, so duplicates left by addFavorite all go at
        // once. When nothing matches, the table is unchanged and no error is raised.
        db.delete(TABLE_FAVORITE,
                "_id = ?",
                new String[]{String.valueOf(id)});
        db.close();
    }
}
