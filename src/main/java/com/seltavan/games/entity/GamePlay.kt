/*
 * Room row recording one play's score for a game; id stays null until Room assigns it on insert.
 */
package com.seltavan.games.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GamePlay")
data class GamePlay(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val gameId: Long,
    val score: Int,
    val officialGame: Boolean
)
