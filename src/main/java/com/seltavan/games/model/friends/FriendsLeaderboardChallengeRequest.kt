/*
 * Carries a device id, game id and username as one request body mapped to JSON.
 */
package com.seltavan.games.model.friends

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsLeaderboardChallengeRequest(
    val deviceId: String,
    val gameId: Long,
    val username: String
)
