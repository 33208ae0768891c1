/*
 * Models one friend's leaderboard row. Only challenged, userId and username are required. Medal,
 * msisdn, profileImage, score and rank fall back to defaults, with rank using -1.
 */
package com.seltavan.games.model.friends

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsLeaderboardItem(
    val challenged: Boolean,
    val medal: FriendsPrizeMedal = FriendsPrizeMedal.NO_MEDAL,
    val msisdn: String = "",
    val userId: Long,
    val profileImage: String = "",
    val username: String,
    val score: Int = 0,
    val rank: Int = -1
) : ApiBaseSuccessResponse
