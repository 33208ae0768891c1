/*
 * Request body for submitting a leaderboard score; all three properties are required and none has
 * a default.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSubmitScoreToLeaderboardRequest(
    val deviceId: String,
    val gameId: Long,
    val score: Int
)
