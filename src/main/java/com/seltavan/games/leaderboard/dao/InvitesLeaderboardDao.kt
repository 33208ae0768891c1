/*
 * Room queries over invite_leaderboard rows: a paging source over the whole table, a lookup by
 * userId, and single-row writes and deletes.
 */
package com.seltavan.games.leaderboard.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seltavan.games.entity.InviteLeaderboardEntity
import io.reactivex.Single

@Dao
interface InvitesLeaderboardDao {
    /**
     * There is no ORDER BY here, so SQLite decides the page order.
     */
    @Query("SELECT * FROM invite_leaderboard")
    fun getPagedList(): DataSource.Factory<Int, InviteLeaderboardEntity>

    @Query("SELECT * FROM invite_leaderboard WHERE userId = :userId")
    fun findByUserId(userId: Long): Single<InviteLeaderboardEntity?>

    /**
     * A row with an existing userId is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: InviteLeaderboardEntity): Unit

    @Delete
    fun delete(user: InviteLeaderboardEntity)

    @Query("DELETE FROM invite_leaderboard")
    fun clear(): Unit
}
