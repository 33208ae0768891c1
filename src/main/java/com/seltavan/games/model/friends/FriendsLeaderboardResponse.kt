/*
 * Holds one page of friends leaderboard entries plus a separate single entry, a winning score and
 * paging counters; every property has a default, so an instance can be built empty.
 */
package com.seltavan.games.model.friends

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsLeaderboardResponse(
    val gameId: Long = 0,
    val leaderboard: MutableList<FriendsLeaderboardItem?>? = null,
    val userLeaderboard: FriendsLeaderboardItem? = null,
    val winningScore: Int = 0,
    val currentPage: Int = 0,
    val totalPages: Int = 0,
    val totalResults: Int = 0,
    val hasNext: Boolean = false
) : ApiBaseSuccessResponse
