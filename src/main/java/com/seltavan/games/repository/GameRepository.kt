/*
 * Serves the game screens by joining server calls, made through services from RepositoryFactory,
 * with a local leaderboard cache held in two DAOs and in AppPreferences. The fetch methods only
 * return responses; a caller persists a page by passing it to cacheGameLeaderboard or
 * cacheFriendsLeaderboard. Those methods write summary values to preferences and save each item
 * through its DAO on the io scheduler. The paged factories then read the cached rows back, mapped
 * to item types by the shared entity mapper. The clear methods empty a cache table.
 */
package com.seltavan.games.repository

import android.annotation.SuppressLint
import androidx.paging.DataSource
import androidx.room.EmptyResultSetException
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper
import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.friends.FriendsLeaderboardChallengeResponse
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.friends.FriendsLeaderboardResponse
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.model.game.GameLeaderboardResponse
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.GameService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The two DAOs hold the game and friends leaderboard rows, and entityMapper converts between those
 * rows and the response item types in both directions.
 */
class GameRepository(
    private val leaderboardDao: GameLeaderboardDao,
    private val friendsLeaderboardDao: FriendsLeaderboardDao,
    private val entityMapper: LeaderboardEntityMapper
) : BaseRepository(), GameService {

    init {
        // Injection happens only if both the application instance and its component are non-null.
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /**
     * Fetch the game from the server
     */
    override fun getGame(): Single<GameResponse> {
        // The server request is made only when the returned Single is subscribed.
        return RepositoryFactory.provideGameRemoteSource().fetchGame().map { it }
    }

    /**
     * Clear friends leaderboard entries in the cache
     */
    override fun getFriendsLeaderboardBoundary(): Completable {
        // fromCallable defers the clear until subscription, and subscribeOn moves that table wipe
        // off the caller's thread onto the io scheduler.
        return Completable.fromCallable {
            friendsLeaderboardDao.clear()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Map game leaderboard items in cache from GameLeaderboardEntity to GameLeaderboardItem
     * @return datasource of gameLeaderboardItem
     */
    override fun gameLeaderboardFactory(): DataSource.Factory<Int, GameLeaderboardItem> {
        // The factory reads the DAO's paged query and maps each row lazily as pages load, so later
        // cache writes reach new data sources it creates.
        return leaderboardDao.getPagedList().map { entityMapper.toGameLeaderboardItem(it) }
    }

    /**
     * Map friends leaderboard items in cache from FriendsLeaderboardEntity to FriendsLeaderboardItem
     * @return datasource of FriendsLeaderboardItem
     */
    override fun getFriendsLeaderboardFactory(): DataSource.Factory<Int, FriendsLeaderboardItem> {
        return friendsLeaderboardDao.getPagedList().map { entityMapper.toFriendsLeaderboardItem(it) }
    }

    /**
     * Clear game leaderboard entries in the cache
     */
    @SuppressLint("CheckResult")
    override fun getGameLeaderboardBoundary(): Completable {
        return Completable.fromCallable {
            leaderboardDao.clear()
        }
                .subscribeOn(Schedulers.io())

    }

    /**
     * Push FriendsLeaderboardItem into cache
     */
    @SuppressLint("CheckResult")
    private fun saveFriendsLeaderboardItem(item: FriendsLeaderboardItem) {
        // The lookup exists only to choose a branch, and both branches end in the same insert; how
        // an existing row is treated depends on the DAO's insert.
        friendsLeaderboardDao.findByUserId(item.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    friendsLeaderboardDao.insert(entityMapper.toFriendsLeaderboardEntity(item))
                }, {
                    // A Room Single query that finds no row fails with EmptyResultSetException, so
                    // that case inserts the item.
                    if (it is EmptyResultSetException) {
                        friendsLeaderboardDao.insert(entityMapper.toFriendsLeaderboardEntity(item))
                    }
                })
    }

    /**
     * Submit completed game result to server
     */
    override fun completeGame(gameId: Long, score: Int, completed: Boolean): Single<GameCompleteResponse> {
        // AppPreferences.deviceId is read when completeGame is called, not when the Single is
        // subscribed.
        return RepositoryFactory.provideGameCompleteApi()
                .completeGame(AppPreferences.deviceId, gameId, score, completed)
                .map { it }
    }

    /**
     * Claim rewards from server
     */
    override fun claimReward(gameId: Long, score: Int, type: String, subType: String): Single<GameRewardResponse> {
        return RepositoryFactory.provideGameRewardService()
                .claimGameReward(AppPreferences.deviceId, gameId, score, type, subType)
                .map { it }
    }

    /**
     * Submit game score after completed to server
     */
    override fun submitScore(gameId: Long, score: Int): Single<SuccessResponse> {
        return RepositoryFactory.provideLeaderboardScoreService()
                .submitLeaderboardScore(AppPreferences.deviceId, gameId, score)
                .map { it }
    }

    /**
     * Fetch game leaderboard data from server
     */
    override fun getGameLeaderboard(page: Int): Observable<GameLeaderboardResponse> {
        // toObservable turns the single response into a stream that emits one page and then
        // completes.
        return RepositoryFactory.provideLeaderboardApi()
                .fetchLeaderboard(page)
                .map { it }
                .toObservable()
    }

    /**
     * Fetch friends leaderboard data from server
     */
    override fun getFriendsLeaderboard(page: Int, facebookIds: ArrayList<String>): Observable<FriendsLeaderboardResponse> {
        // The page number and the list of facebookIds are passed to the service unchanged.
        return RepositoryFactory.provideFriendsLeaderboardApi()
                .getFriendsLeaderboard(page, facebookIds)
                .map { it }
                .toObservable()
    }

    /**
     * Send challenge to a friend entry from friends leaderboard from server
     */
    override fun challengeFriend(leaderboardItem: FriendsLeaderboardItem): Single<FriendsLeaderboardChallengeResponse> {
        // Only the msisdn of the leaderboard item goes to the server; the other fields are not
        // sent.
        return RepositoryFactory.provideChallengeApi()
                .getChallenge(leaderboardItem.msisdn)
                .map { it }
    }

    /**
     * Push GameLeaderboardItem into cache
     */
    @SuppressLint("CheckResult")
    private fun saveGameLeaderboardItem(item: GameLeaderboardItem) {
        // Each call starts its own subscription that is not kept, so saves for several items run
        // independently on the io scheduler and their order is not fixed.
        leaderboardDao.findByUserId(item.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    leaderboardDao.insert(entityMapper.toGameLeaderboardEntity(item))
                }, {
                    // If the lookup errors, user id does not exist, insert item
                    if (it is EmptyResultSetException) {
                        leaderboardDao.insert(entityMapper.toGameLeaderboardEntity(item))
                    } else {
                        // Errors other than an empty result are printed and the item is not saved.
                        it.printStackTrace()
                    }
                })
    }

    /**
     * Persist game leaderboard data into cache
     */
    override fun cacheGameLeaderboard(gameLeaderboardResponse: GameLeaderboardResponse) {
        // The preference writes run at once on the caller's thread, before any item save has
        // finished.
        AppPreferences.setUserCurrency(gameLeaderboardResponse.currency)
        AppPreferences.setUserLeaderboard(gameLeaderboardResponse.userLeaderboard)
        AppPreferences.leaderboardGameId = gameLeaderboardResponse.gameId
        AppPreferences.setLeaderboardCutoffScore(gameLeaderboardResponse.cutOffScore)
        // A null leaderboard list or a null entry is skipped; for example, a list of [a, null, b]
        // saves only a and b.
        gameLeaderboardResponse.leaderboard?.forEach {
            it?.let { item ->
                saveGameLeaderboardItem(item)
            }
        }
    }

    /**
     * Loads the cached friend row by msisdn, sets its challenged flag, and inserts the changed row
     * back on the io scheduler; if no row matches, the error is printed and nothing is written.
     */
    @SuppressLint("CheckResult")
    override fun updateFriendItem(leaderboardItem: FriendsLeaderboardItem, challenged: Boolean) {
        friendsLeaderboardDao.findByMsisdn(leaderboardItem.msisdn)
                .map { it.apply { it.challenged = challenged } }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    friendsLeaderboardDao.insert(it)
                }, { it.printStackTrace() })

    }

    /**
     * Persist friends leaderboard data into cache
     */
    override fun cacheFriendsLeaderboard(friendsLeaderboardResponse: FriendsLeaderboardResponse) {
        // The response's winningScore is stored as the friends cutoff score.
        AppPreferences.friendsLeaderboardCutoffScore = friendsLeaderboardResponse.winningScore
        AppPreferences.friendsLeaderboardGameId = friendsLeaderboardResponse.gameId
        AppPreferences.friendsUserLeaderboard = friendsLeaderboardResponse.userLeaderboard
        // As with the game leaderboard, null entries are skipped and each item is saved
        // asynchronously, so this method returns before the rows are written.
        friendsLeaderboardResponse.leaderboard?.forEach {
            it?.let { item ->
                saveFriendsLeaderboardItem(item)
            }
        }
    }

}
