/*
 * Successful body with a single success text field that has a default value.
 */
package com.seltavan.games.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResponse(
    val success: String = ""
) : ApiBaseSuccessResponse
