/*
 * Classifies the active network by its NetworkInfo type and, for mobile networks, by its subtype.
 */
package com.brarovex.manchestercitywallpaper.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Fast means Wi-Fi or Ethernet, or a mobile network of 3G or better.
 */
public class Connectivity {

    public static boolean isConnectedFast(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, is never fast.
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    private static boolean isConnectionFast(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        }
        // Any type other than Wi-Fi, Ethernet or mobile counts as slow.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // The listed subtypes and UNKNOWN count as slow. Any other subtype, including ones newer
        // than this list, counts as fast, so NETWORK_TYPE_LTE returns true and NETWORK_TYPE_EDGE
        // returns false.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}
