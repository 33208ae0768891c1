/*
 * JSON payload carrying a device id, game id, score and official-game flag.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCompleteRequest(
    val deviceId: String,
    val gameId: Long,
    val score: Int,
    val officialGame: Boolean
)
