/*
 * Passes each broadcast it receives, unchanged, to a newly created Mixpanel
 * InstallReferrerReceiver, which handles the referrer data instead of this class.
 */
package com.seltavan.games.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mixpanel.android.mpmetrics.InstallReferrerReceiver

class AppInstallTrackersReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        InstallReferrerReceiver().onReceive(context, intent)
    }
}
