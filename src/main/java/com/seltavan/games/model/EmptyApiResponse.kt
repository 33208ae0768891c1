/*
 * Body with a mutable error code and message, each with a default value.
 */
package com.seltavan.games.model

import com.squareup.moshi.Json

data class EmptyApiResponse(
    @Json(name = "errorCode") var errorCode: Int = 0,
    @Json(name = "errorMessage") var errorMessage: String = ""
) : ApiResponse
