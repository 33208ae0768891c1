/*
 * Forwards the connectivity question unchanged to ViewUtils, so both always answer alike.
 */
package com.seltavan.games.prefs

/**
 * Connectivity check for screens that read it here; the same check as ViewUtils.
 */
object NetworkUtils {

    fun isNetworkConnected(): Boolean = ViewUtils.isNetworkConnected()
}
