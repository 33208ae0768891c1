/*
 * Declares the device registration call, which returns nothing to its caller.
 */
package com.seltavan.games.network.api

interface EventReporter {

    /**
     * Registers this device with the backend; fire-and-forget.
     */
    fun reportEvent(manufacturer: String, advertisingId: String, pushToken: String?)
}
