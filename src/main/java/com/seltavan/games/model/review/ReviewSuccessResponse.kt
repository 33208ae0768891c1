/*
 * Review response carrying one success flag, which defaults to false when absent.
 */
package com.seltavan.games.model.review

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewSuccessResponse(
    val success: Boolean = false,
) : ApiBaseSuccessResponse
