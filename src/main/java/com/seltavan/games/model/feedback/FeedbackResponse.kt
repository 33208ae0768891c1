/*
 * Response body whose success flag defaults to false when the JSON omits it.
 */
package com.seltavan.games.model.feedback

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    val success: Boolean = false
) : ApiBaseSuccessResponse
