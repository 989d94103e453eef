/*
 * A serializable value object for one wallpaper. It is built from a database row through the full
 * constructor or from a remote node through the empty one, and it can travel as an Intent extra.
 */
package com.brarovex.manchestercitywallpaper.model;

import java.io.Serializable;

/**
 * One online wallpaper. The field names are the keys of its Firebase node.
 */
public class Photo implements Serializable {
    private String id;
    private String title;
    private String path;
    private int like;
    private int view;
    private boolean ads;
    private boolean favorite;

    /**
     * Firebase's getValue(Class) needs a no-argument constructor to fill the fields.
     */
    public Photo() {
    }

    public Photo(String id, String title, String path, int like, int view, boolean ads, boolean favorite) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.like = like;
        this.view = view;
        this.ads = ads;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getLike() {
        return like;
    }

    /**
     * Only like, view and favorite have setters; id, title, path and ads are fixed once built.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public boolean isAds() {
        return ads;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
