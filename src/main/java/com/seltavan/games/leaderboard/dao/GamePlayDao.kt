/*
 * Room access to recorded plays: read every row at once, add one, or delete one by its generated
 * id.
 */
package com.seltavan.games.leaderboard.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.seltavan.games.entity.GamePlay

@Dao
interface GamePlayDao {

    @get:Query("SELECT * FROM GamePlay")
    val all: List<GamePlay>

    @Insert
    fun insert(gamePlay: GamePlay): Unit

    @Query("DELETE FROM GamePlay WHERE id = :id")
    fun deleteById(id: Int): Unit
}
