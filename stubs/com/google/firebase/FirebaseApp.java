// Stand-in for Firebase's FirebaseApp (firebase-common), which can't be had here: it only holds the
// application context that the other Firebase stand-ins read (Remote Config reads its defaults through it).
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** As in Firebase, called once per process; later calls answer the app made first. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context appContext = context.getApplicationContext();
            defaultApp = new FirebaseApp(appContext != null ? appContext : context);
        }
        return defaultApp;
    }

    /**
     * Firebase initializes itself from a manifest provider before Application.onCreate; here the
     * running application stands for that when nobody called initializeApp.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp != null) {
            return defaultApp;
        }
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        // Firebase's getInstance always answers the one default app, but this object is never kept
        // as defaultApp, so each such call returns a new instance.
        return new FirebaseApp(application);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
