/*
 * Carries one page of a game's leaderboard plus a separate userLeaderboard entry, a cut-off score
 * and paging counters; every field has a default, and currency falls back to "$".
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameLeaderboardResponse(
    val gameId: Long = 0,
    val leaderboard: List<GameLeaderboardItem>? = null,
    val userLeaderboard: GameLeaderboardItem? = null,
    val cutOffScore: Int = 0,
    val currentPage: Int = 0,
    val totalPages: Int = 0,
    val totalResults: Int =0,
    val hasNext: Boolean = false,
    val currency: String = "$"
) : ApiBaseSuccessResponse
