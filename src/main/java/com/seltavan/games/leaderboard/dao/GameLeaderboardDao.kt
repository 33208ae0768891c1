/*
 * Room queries over game_leaderboard rows: a paging source over the whole table, a lookup by
 * userId, and single-row writes and deletes.
 */
package com.seltavan.games.leaderboard.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seltavan.games.entity.GameLeaderboardEntity
import io.reactivex.Single

/**
 * Data Access Object for the game leaderboard table.
 */
@Dao
interface GameLeaderboardDao {

    /**
     * The query has no ORDER BY, so SQLite decides the page order.
     */
    @Query("SELECT * FROM game_leaderboard")
    fun getPagedList(): DataSource.Factory<Int, GameLeaderboardEntity>

    @Query("SELECT * FROM game_leaderboard WHERE userId = :userId")
    fun findByUserId(userId: Long): Single<GameLeaderboardEntity?>

    /**
     * Inserting a row whose userId already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: GameLeaderboardEntity): Unit

    @Delete
    fun delete(user: GameLeaderboardEntity)

    @Query("DELETE FROM game_leaderboard")
    fun clear(): Unit
}
