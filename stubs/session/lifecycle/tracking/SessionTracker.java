// Stand-in for session.lifecycle.tracking.SessionTracker, an outside session-tracking library that
// can't be had here: it only keeps which activity is in the foreground.
package session.lifecycle.tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class SessionTracker {

    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private SessionTracker() {
    }

    public static synchronized void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    public static synchronized void onActivityPaused(Activity activity) {
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }
}
