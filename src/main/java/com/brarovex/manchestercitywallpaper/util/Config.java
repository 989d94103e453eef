/*
 * Holds the app's shared constants: database node names, intent extra keys, the download folder
 * name, request codes, and enums that label wallpaper sources, list kinds, settings entries and
 * screens.
 */
package com.brarovex.manchestercitywallpaper.util;

public class Config {
    public static String KEY_HOME = "LeMinhKhoa";
    public static String KEY_SETTING = "2210&2303";
    public static String KEY_WALLPAPER_OFFLINE = "2016&2018";
    public static String KEY_NOTIFICATION = "Notification";
    public static String KEY_SEND_NOTIFICATION = "22222";
    public static String KEY_BIND_WALLPAPER = "00000";
    public static String KEY_BIND_PHOTO = "11111";
    /**
     * Database child read by WallpaperActivity.loadData.
     */
    public static String KEY_WALLPAPER = "WALLPAPER_V3";
    public static String KEY_PATH_WALLPAPER_OFFLINE = "ThanhBinh";
    /**
     * Folder name created under the Pictures directory or the external storage root by
     * BaseActivity.
     */
    public static String FOLDER_DOWNLOAD = "MAN_CITY_WALLPAPER";
    /**
     * Matched in BaseActivity.onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    public static final int PERMISSION_REQUEST_CODE = 7;
    public static final int REQUEST_CODE_REFRESH = 10;
    public static final String KEY_UPDATE =  "UPDATE_DATA";
    public static final String INFORMATION =  "Information";
    public static final String KEY_MAIN =  "26021990&04061992";

    public enum WALLPAPER {
        OFFLINE,
        ONLINE
    }

    public enum TYPE_WALLPAPER {
        GALLERY,
        FOLDER,
        FAVORITE
    }

    public enum SETTING_KEY {
        PRIVACY,
        INFORMATION,
        SHARE_APP
    }

    /**
     * commonTitleHeader maps each constant to a header title.
     */
    public enum KEY {
        WALLPAPER,
        DOWNLOAD,
        FAVORITE,
        NOTIFICATION
    }
}
