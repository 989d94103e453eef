/*
 * Keeps a SQLite table of photos through SQLiteOpenHelper, with columns that mirror the fields of
 * Photo. addWallpaper writes a Photo as one row and turns its two booleans into 1 or 0. Every read
 * goes through query, which turns matching rows back into Photo objects and reads 1 as true.
 * isWallpaper, isLike, photos and likePhotos differ only in the selection they pass to query.
 * Table and column names, the schema and its version all come from ConfigData.
 */
package com.brarovex.manchestercitywallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brarovex.manchestercitywallpaper.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the online photos, with the favorite flag kept in is_like.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        super(context, ConfigData.DATABASE, null, ConfigData.VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ConfigData.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table and builds it again. Every stored row, favorites
        // included, is lost, and nothing is migrated.
        db.execSQL(ConfigData.DELETE_TABLE);
        onCreate(db);
    }

    public boolean isWallpaper(String id) {
        return !query(ConfigData.ID + " = ?", id).isEmpty();
    }

    public boolean isLike(String id) {
        return !query(ConfigData.ID + " = ? AND " + ConfigData.IS_LIKE + " = ?", id, "1").isEmpty();
    }

    /**
     * isNew inserts the photo; otherwise the row with its id is updated.
     */
    public void addWallpaper(Photo p, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put(ConfigData.ID, p.getId());
        values.put(ConfigData.TITLE, p.getTitle());
        values.put(ConfigData.PATH, p.getPath());
        values.put(ConfigData.LIKE, p.getLike());
        values.put(ConfigData.VIEW, p.getView());
        values.put(ConfigData.ADS, p.isAds() ? 1 : 0);
        values.put(ConfigData.IS_LIKE, p.isFavorite() ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        if (isNew) {
            db.insert(ConfigData.TABLE, null, values);
        } else {
            // An update whose id matches no row changes nothing, so a photo not yet stored must go
            // through the insert branch.
            db.update(ConfigData.TABLE, values, ConfigData.ID + " = ?", new String[]{p.getId()});
        }
    }

    public List<Photo> photos() {
        return query(null);
    }

    public List<Photo> likePhotos() {
        return query(ConfigData.IS_LIKE + " = ?", "1");
    }

    private List<Photo> query(String selection, String... args) {
        List<Photo> photos = new ArrayList<>();
        // A null selection with no args returns every row. No order is requested, so rows come
        // back in whatever order SQLite gives.
        Cursor c = getReadableDatabase().query(ConfigData.TABLE, null, selection, args, null, null, null);
        while (c.moveToNext()) {
            photos.add(new Photo(c.getString(c.getColumnIndexOrThrow(ConfigData.ID)),
                    c.getString(c.getColumnIndexOrThrow(ConfigData.TITLE)),
                    c.getString(c.getColumnIndexOrThrow(ConfigData.PATH)),
                    c.getInt(c.getColumnIndexOrThrow(ConfigData.LIKE)),
                    c.getInt(c.getColumnIndexOrThrow(ConfigData.VIEW)),
                    c.getInt(c.getColumnIndexOrThrow(ConfigData.ADS)) == 1,
                    c.getInt(c.getColumnIndexOrThrow(ConfigData.IS_LIKE)) == 1));
        }
        c.close();
        return photos;
    }
}
