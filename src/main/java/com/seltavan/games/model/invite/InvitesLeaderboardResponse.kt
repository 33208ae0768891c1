/*
 * Holds one page of invite leaderboard rows with paging totals, currency and a separate
 * userLeaderboard row; referralTournamentId, userLeaderboard and cutOffInvites may be omitted.
 */
package com.seltavan.games.model.invite

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitesLeaderboardResponse(
    val referralTournamentId: Int = 0,
    val leaderboard: List<InvitesLeaderboardItem>,
    val userLeaderboard: InvitesLeaderboardItem? = null,
    val cutOffInvites: Int = 0,
    val currentPage: Int,
    val totalPages: Int,
    val totalResults: Int,
    val hasNext: Boolean,
    val currency: String
) : ApiBaseSuccessResponse
