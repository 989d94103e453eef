package com.brarovex.manchestercitywallpaper.model;

import java.io.Serializable;

/**
 * One album of wallpapers. The field names are the keys of its Firebase node.
 */
public class Wallpaper implements Serializable {
    private String titleVn;
    private String titleEn;
    private String image;
    private String date;
    private int total;
    private boolean ads;

    public String getTitleVn() {
        return titleVn;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAds() {
        return ads;
    }
}
