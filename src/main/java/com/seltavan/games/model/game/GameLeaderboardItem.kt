/*
 * Holds one leaderboard row as an API success response; its generated Moshi adapter requires
 * userId, username, score and rank, while the other fields default when absent.
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameLeaderboardItem(
    val userId: Long,
    val profileImage: String = "",
    val username: String,
    val score: Int,
    val rank: Int,
    val prize: Double = 0.0,
    val prizeCredits: Int = 0,
    val prizeCoins: Int = 0,
    val withinPercentageThreshold: Boolean = false,
) : ApiBaseSuccessResponse
