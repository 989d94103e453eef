/*
 * Gathers the database file name, schema version, and the table and column names of one wallpaper
 * table, then joins them into the SQL that creates that table and the SQL that drops it.
 */
package com.brarovex.manchestercitywallpaper.database;

public class ConfigData {
    public static final String DATABASE = "ManchesterCityWallpaper.db";
    public static final int VERSION = 3;
    public static final String TABLE = "Wallpaper";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String PATH = "path";
    public static final String LIKE = "like";
    public static final String VIEW = "view";
    public static final String ADS = "ads";
    public static final String IS_LIKE = "is_like";

    /**
     * Ids are text primary keys, so a second row with the same id breaks the table's constraint.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " ("
            + ID + " VARCHAR(100) PRIMARY KEY,"
            + TITLE + " VARCHAR(1000),"
            + PATH + " VARCHAR(1000),"
            + LIKE + " INTEGER, "
            + VIEW + " INTEGER, "
            + ADS + " INTEGER, "
            + IS_LIKE + " INTEGER)";

    /**
     * IF EXISTS keeps the drop from failing when the table is absent.
     */
    public static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE;
}
