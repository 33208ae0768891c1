/*
 * Room row for the friends_leaderboard table, one per userId; medal stores an enum constant name
 * that the mapper reads back with valueOf.
 */
package com.seltavan.games.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "friends_leaderboard")
data class FriendsLeaderboardEntity(

    @PrimaryKey
    val userId: Long,
    var challenged: Boolean,
    val medal: String,
    val msisdn: String,

    val profileImage: String,

    val username: String,

    val score: Int,

    val rank: Int
)
