/*
 * A response carrying one success flag, false when absent, that implements ApiBaseSuccessResponse.
 */
package com.seltavan.games.model.friends

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendsLeaderboardChallengeResponse(
    val success: Boolean = false
) : ApiBaseSuccessResponse
