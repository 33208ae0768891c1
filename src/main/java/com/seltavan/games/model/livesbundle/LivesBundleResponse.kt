/*
 * Wraps a list of lives bundles under the JSON key "bundles". The list is nullable and defaults to
 * null when the key is absent.
 */
package com.seltavan.games.model.livesbundle

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivesBundleResponse(
    @Json(name = "bundles")
    val bundles: List<LivesBundleResponseItem>? = null) : ApiBaseSuccessResponse
