/*
 * Decoded JSON result holding the score, percentage thresholds, credits and an optional reward,
 * typed as ApiBaseSuccessResponse. Keys left out of the JSON take defaults such as percentage 100.
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCompleteResponse(
    val score: Int,
    val percentage: Int = 100,
    val prizePercentThreshold: Int = 0,
    val withinPercentageThreshold: Boolean = false,
    val credits: Int = 0,
    val officialGamePlayed: Boolean = false,
    val reward: GameRewardResponse? = null
) : ApiBaseSuccessResponse
