/*
 * Launches the app's store listing from an Activity. It builds the link from the running package
 * name, so the link always points at the app that is installed.
 */
package com.seltavan.games.injector.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the store.
 */
class ProfileRepository {

    /**
     * Tries the store app first; without one, the same page opens in the browser.
     */
    fun openPlayStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Reached only when no activity handles the market scheme. The same package name then
            // goes into the web address.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
