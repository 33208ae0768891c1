/*
 * Holds one game's catalog data (links, image URLs, schedule, play credits and prize settings). A
 * Moshi-generated adapter decodes it from JSON, and it is Serializable so it can be passed as a
 * single object. When the JSON leaves out a field that has a default, the default is used, e.g.
 * portrait true and width 0. isActive is the only field that can change after construction.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Game(
    val id: Long,
    val name: String,
    val url: String,
    val description: String,
    val tag: String,
    val code: String,
    val portrait: Boolean = true,
    val coverImageUrl: String,
    val brickImageUrl: String,
    val thumbImageUrl: String,
    val wallImageUrl: String,
    val width: Int = 0,
    val height: Int = 0,
    val startDate: String,
    val endDate: String,
    val startDateTime: Long,
    val endDateTime: Long,
    val currentServerTime: Long,
    val status: String,
    val playCredits: Int,
    val prize: Double = 0.0,
    val prizeCredits: Int = 0,
    val prizeCoins: Int = 0,
    val prizeType: GamePrizeType,
    val currency: String,
    val prizePercentThreshold: Int,
    val platform: String,
    val provider: String,
    val officialGamePlayed: Boolean = false,
    val freePlays: Int = 0,
    val freePlaysRemaining: Int = 0,
    val assetFolder: String = "",

    var isActive: Boolean = true

): Serializable
