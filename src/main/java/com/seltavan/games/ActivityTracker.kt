/*
 * Remembers the most recently resumed activity by listening to both activity lifecycle and
 * component callbacks. The application registers a single instance for both kinds of callback.
 * Every other callback is empty, so pauses, stops, destroys, configuration changes and memory
 * trims leave the stored activity unchanged.
 */
package com.seltavan.games

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

class ActivityTracker :
    Application.ActivityLifecycleCallbacks, ComponentCallbacks, ComponentCallbacks2 {

    // Most recently resumed activity
    private var currentActivity: Activity? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Nothing else writes the field, so it keeps the last resumed activity until another one
     * resumes.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
}
