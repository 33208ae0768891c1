package com.seltavan.games.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mixpanel.android.mpmetrics.i_2

/**
 * Passes every received broadcast straight to the Mixpanel receiver, unchanged.
 */
class AppInstallTrackersReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        i_2().onReceive(context, intent)
    }
}
