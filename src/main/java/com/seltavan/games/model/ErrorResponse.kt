/*
 * Error body whose code and message fall back to defaults when missing from the JSON.
 */
package com.seltavan.games.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val errorCode: String = "0000",
    val errorMessage: String = ""
) : ApiBaseErrorResponse
