/*
 * Room row for the game_leaderboard table, one per userId, holding score, rank and prize amounts
 * that the mapper copies field by field.
 */
package com.seltavan.games.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_leaderboard")
data class GameLeaderboardEntity(

    @PrimaryKey
    val userId: Long,

    val profileImage: String,

    val username: String,

    val score: Int,

    val rank: Int,

    val prize: Double,

    val prizeCredits: Int,

    val prizeCoins: Int,

    val withinPercentageThreshold: Boolean
)
