/*
 * Holds device details sent as JSON, where only the push token may be null.
 */
package com.seltavan.games.model.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoRequest(
    val deviceId: String,
    val manufacturer: String,
    val advertisingId: String,
    val pushToken: String?,
    val osVersion: String
)
