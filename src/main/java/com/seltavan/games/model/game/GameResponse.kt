/*
 * Holds the game lists, credit and coin counts, a leaderboard credit multiplier and app version
 * details; every field has a default, and the multiplier's default is 1 rather than 0.
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.seltavan.games.model.appversion.AppVersionResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameResponse(
    val games: List<Game>? = null,
    val nextGames: List<Game>? = null,
    val credits: Int = 0,
    val coins: Int = 0,
    val leaderboardCreditMultiplier: Int = 1,
    val appVersion: AppVersionResponse? = null
) : ApiBaseSuccessResponse
