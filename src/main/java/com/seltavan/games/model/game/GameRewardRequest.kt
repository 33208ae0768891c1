/*
 * Request body for a game reward, where deviceId and gameId must be given and amount, type and
 * subType default to zero or empty.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRewardRequest constructor(
    val deviceId: String,
    val gameId: Long,
    val amount: Int = 0,
    val type: String = "",
    val subType: String = ""
)
