/*
 * Rating request body in which every field has a default.
 */
package com.seltavan.games.model.gamerating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGameRatingGameRequest(
    val deviceId: String = "",
    val rating: Int = 0,
    val gameId: Long = 0L
)
