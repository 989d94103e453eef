/*
 * Immutable event object that carries one action string, set once at construction.
 */
package com.brarovex.manchestercitywallpaper.util;

public class MessageEvent {
    public final String action;

    public MessageEvent(String action) {
        this.action = action;
    }
}
