/*
 * Room row for the invite_leaderboard table, one per userId, holding invite count, rank and prize.
 */
package com.seltavan.games.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "invite_leaderboard")
data class InviteLeaderboardEntity(

    @PrimaryKey
    val userId: Long,

    val profileImage: String,

    val username: String,

    val invites: Int,

    val rank: Int,

    val prize: Double,

    val withinPercentageThreshold: Boolean
)
