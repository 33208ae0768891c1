package com.seltavan.games.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.seltavan.games.prefs.ViewUtils

/**
 * Broadcast receiver that reports changes in the connectivity state of the device
 * to its listener
 */
class ConnectivityReceiver(
  private val listener: ConnectivityReceiverListener
) : BroadcastReceiver() {

  /**
   * Notifies the listener of the current connectivity status
   */
  override fun onReceive(context: Context, intent: Intent) {
    // Reads the current state on every broadcast, so the listener gets a status rather than what
    // changed.
    listener.onConnectivityChanged(isConnected())
  }

  interface ConnectivityReceiverListener {
    fun onConnectivityChanged(connected: Boolean)
  }

  companion object {
    fun isConnected(): Boolean {
      // Status comes from ViewUtils, not from the broadcast intent.
      return ViewUtils.isNetworkConnected()
    }
  }
}
