/*
 * Room access to cached friend leaderboard rows: a paging source for lists, single lookups by
 * userId or msisdn, and row writes and deletes.
 */
package com.seltavan.games.leaderboard.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seltavan.games.entity.FriendsLeaderboardEntity
import io.reactivex.Single

@Dao
interface FriendsLeaderboardDao {
    @Query("SELECT * FROM friends_leaderboard")
    fun getPagedList(): DataSource.Factory<Int, FriendsLeaderboardEntity>

    @Query("SELECT * FROM friends_leaderboard WHERE userId = :userId")
    fun findByUserId(userId: Long): Single<FriendsLeaderboardEntity?>

    /**
     * msisdn is not the key, so several rows could match; Room's Single then returns only the
     * first row.
     */
    @Query("SELECT * FROM friends_leaderboard WHERE msisdn = :msisdn")
    fun findByMsisdn(msisdn: String): Single<FriendsLeaderboardEntity?>

    /**
     * A row with the same userId is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: FriendsLeaderboardEntity): Unit

    @Delete
    fun delete(user: FriendsLeaderboardEntity): Unit

    @Query("DELETE FROM friends_leaderboard")
    fun clear()
}
