/*
 * Builds and launches a plain-text share of a referral code plus a shop link, either sent straight
 * to one app or offered through the system chooser. It also classifies whether a given package is
 * installed and enabled. Failures to launch the share are caught and shown as an info toast, not
 * thrown.
 */
package com.seltavan.games.prefs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.seltavan.games.R
import com.seltavan.games.analytics.AnalyticsTracker

class ShareHelper {

    companion object {

    }

    fun shareReferral(context: Context, referralCode: String, packageName: String?) {
        // The string resource takes the referral code and the link from AnalyticsTracker as its
        // format arguments.
        val shareBody = context.getString(
            R.string.invite_referral_text_code_and_link, referralCode,
            AnalyticsTracker.getShopReferralLink()
        )

        try {
            startShareIntent(shareBody, context, packageName)
        } catch (e: Exception) {
            val message = context.getString(R.string.alert_share_fail)
            AlertHelper.showInfoToast(context, message)
        }
    }

    private fun startShareIntent(shareBody: String, context: Context, packageName: String?) {
        val subject = context.getString(R.string.share_sub)
        val chooserTitle = context.getString(R.string.share)

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

        // A given package name skips the chooser and targets that app directly; null lets the user
        // pick.
        if (packageName != null) {
            sharingIntent.`package` = packageName
            context.startActivity(sharingIntent)
        } else {
            context.startActivity(Intent.createChooser(sharingIntent, chooserTitle))
        }
    }

    fun getInstallState(context: Context, packageName: String) : Int {
        val pm = context.packageManager
        // 0: installed and enabled, 1: installed but disabled, 3: not installed
        var state = 3
        val launchIntent = pm.getLaunchIntentForPackage(packageName)
        // With no launch intent the package counts as not installed, and the state stays 3.
        if (launchIntent != null) {
            // App is installed, but might be disabled
            val resInfoList = pm.queryIntentActivities(
                launchIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // A launch intent that resolves to no activity also leaves the state at 3; 2 is never
            // returned.
            if (!resInfoList.isEmpty()) {
                val enabledSetting = pm.getApplicationEnabledSetting(packageName)
                // Any other setting, such as the default state, yields 0.
                state = if (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                ) {
                    // Installed but not enabled in Settings
                    1
                } else {
                    0
                }
            }
        }
        return state
    }


}
