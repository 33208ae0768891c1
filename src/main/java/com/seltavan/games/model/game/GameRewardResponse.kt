/*
 * Reward result returned by the API as an ApiBaseSuccessResponse; every property has a default, so
 * its adapter can start from GameRewardResponse() and overlay only the keys present.
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRewardResponse constructor(
    val gameId: Long = 0,
    val title: String = "",
    val message: String = "",
    val amount: Int = 0,
    val type: String = "",
    val subType: String = "",
    val credits: Int = 0,
    val coins: Int = 0
) : ApiBaseSuccessResponse
