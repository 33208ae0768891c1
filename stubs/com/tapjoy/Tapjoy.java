// Stand-in for Tapjoy's Tapjoy (Tapjoy's service can't be had here): connecting succeeds and reports so to
// the listener on the main thread, as the SDK does; its placements never have content (TJPlacement).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

    private static String deviceToken;
    private static Activity activity;

    private Tapjoy() {
    }

    /**
     * Ignores the key and flags and never calls onConnectFailure, unlike the SDK.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
            TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(activity, placementName, listener);
    }
}
