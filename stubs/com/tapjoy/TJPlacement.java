// Stand-in for Tapjoy's TJPlacement (Tapjoy can't be had here): no ad or offer is ever available, so a
// content request succeeds without content and reports so to the listener on the main thread, as the SDK does.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;

    /**
     * The context goes unused, and only onRequestSuccess is ever called, never onContentReady or
     * onRequestFailure.
     */
    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.name = placementName;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRequestSuccess(this);
            }
        });
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    /** Nothing was made ready, so nothing is shown. */
    public void showContent() {
    }
}
