/*
 * Response body for a game rating call, with a success flag that defaults to false.
 */
package com.seltavan.games.model.gamerating

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRatingSuccessResponse(
    val success: Boolean = false
) : ApiBaseSuccessResponse
