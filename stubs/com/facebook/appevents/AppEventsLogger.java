// Stand-in for the Facebook SDK's AppEventsLogger (Facebook app events can't be had here): nothing is sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /**
     * Does nothing; the SDK starts app-event logging.
     */
    public static void activateApp(Application application) {
    }
}
