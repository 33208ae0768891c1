/*
 * Credit amount with device id and username; all three must be supplied.
 */
package com.seltavan.games.model.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSendRequest(
    val credits: Int,
    val deviceId: String,
    val username: String
)
