package com.brarovex.manchestercitywallpaper.model;

import java.io.Serializable;

/**
 * One entry of the Firebase Notification node.
 */
public class Notification implements Serializable {
    private String content;
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
