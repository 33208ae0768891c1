/*
 * Holds one invites leaderboard row; profileImage, prize and withinPercentageThreshold have
 * defaults, so JSON may omit them.
 */
package com.seltavan.games.model.invite

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitesLeaderboardItem(
    val userId: Long,
    val profileImage: String = "",
    val username: String,
    val invites: Int,
    val rank: Int,
    val prize: Double = 0.0,
    val withinPercentageThreshold: Boolean = false
) : ApiBaseSuccessResponse
