/*
 * Declares a game's network calls alongside the local caches of its two leaderboards. Pages come
 * from getGameLeaderboard and getFriendsLeaderboard, are stored with the cache methods and are
 * read back through the DataSource factories. The boundary Completables empty those caches, each
 * its own table only.
 */
package com.seltavan.games.network.api

import androidx.paging.DataSource
import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.friends.FriendsLeaderboardChallengeResponse
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.friends.FriendsLeaderboardResponse
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.model.game.GameLeaderboardResponse
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.game.GameRewardResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface GameService {

    fun getGame(): Single<GameResponse>

    /**
     * Clears the cached friends leaderboard.
     */
    fun getFriendsLeaderboardBoundary(): Completable

    /**
     * Keys are Int positions; each create() gives a new source over the cached game leaderboard.
     */
    fun gameLeaderboardFactory(): DataSource.Factory<Int, GameLeaderboardItem>

    fun getFriendsLeaderboardFactory(): DataSource.Factory<Int, FriendsLeaderboardItem>

    /**
     * Clears the cached game leaderboard.
     */
    fun getGameLeaderboardBoundary(): Completable

    fun completeGame(gameId: Long, score: Int, completed: Boolean): Single<GameCompleteResponse>

    fun claimReward(gameId: Long, score: Int, type: String, subType: String): Single<GameRewardResponse>

    fun submitScore(gameId: Long, score: Int): Single<SuccessResponse>

    /**
     * page is a zero-based index; the tests start at 0.
     */
    fun getGameLeaderboard(page: Int): Observable<GameLeaderboardResponse>

    /**
     * The id list picks the friends; with an empty list the tests get back only the player's own
     * row.
     */
    fun getFriendsLeaderboard(page: Int, facebookIds: ArrayList<String>): Observable<FriendsLeaderboardResponse>

    fun challengeFriend(leaderboardItem: FriendsLeaderboardItem): Single<FriendsLeaderboardChallengeResponse>

    /**
     * Writes a fetched page into the table that the sources of gameLeaderboardFactory read.
     */
    fun cacheGameLeaderboard(gameLeaderboardResponse: GameLeaderboardResponse)

    /**
     * Sets the challenged flag of the cached friend row matching the item; the tests match it by
     * phone number.
     */
    fun updateFriendItem(leaderboardItem: FriendsLeaderboardItem, challenged: Boolean)

    /**
     * A row already cached is updated rather than added again, as the tests check.
     */
    fun cacheFriendsLeaderboard(friendsLeaderboardResponse: FriendsLeaderboardResponse)
}
