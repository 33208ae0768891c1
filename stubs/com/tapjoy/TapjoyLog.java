// Stand-in for Tapjoy's TapjoyLog (Tapjoy can't be had here): writes to the Android log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {

    private TapjoyLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
