/*
 * Backs the presenter with the game and auth services. observeFriends pages items from the game
 * service's factory, while one lazily created FriendsLeaderboardDataSource acts as the boundary
 * callback and fetches more friends when the list is empty or its end is reached. That data source
 * writes progress into loadingSubject, which observeLoadingState exposes. Challenges, login and
 * refresh go to the services, rank and own item are read from AppPreferences, and onDestroy resets
 * the shared data source.
 */
package com.seltavan.games.friends.leaderboard

import android.annotation.SuppressLint
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.network.api.AuthService
import com.seltavan.games.network.api.GameService
import com.seltavan.games.prefs.AppPreferences
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FriendsLeaderboardModelImpl(
    private val gameManager: GameService,
    private val authenticationManager: AuthService
) : FriendsLeaderboardModel {

    /**
     * A BehaviorSubject replays the latest state to late subscribers; the data source pushes INIT
     * or OFFLINE into it the moment it is created.
     */
    private val loadingSubject = BehaviorSubject.create<LoadState>()
    /**
     * Created on first use and then shared by every list that observeFriends builds, starting at
     * page 0; calling onDestroy before any list exists creates it just to reset it.
     */
    private val lazyDataSource by lazy {
        FriendsLeaderboardDataSource(
            gameManager,
            loadingSubject,
            0
        )
    }
    /**
     * Pages of 10 items with a first load of 10; more data is requested once access comes within 4
     * items of the loaded edge, and unloaded rows show as placeholders.
     */
    private val pagingConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(true)
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setPrefetchDistance(4)
        .build()

    /**
     * Each call builds a new list stream, but all of them share the same boundary callback and its
     * paging state.
     */
    override fun observeFriends(): Observable<PagedList<FriendsLeaderboardItem>> {
        return RxPagedListBuilder(
            gameManager.getFriendsLeaderboardFactory(),
            pagingConfig
        ) //We create an RxPagedListBuilder, giving it our DataSource.Factory and the paging config
            .setFetchScheduler(Schedulers.io()) //And set the Observable to use an executor thread for fetching.
            .setBoundaryCallback(lazyDataSource) //The boundary callback fetches more friends once the loaded entries run out.
            .buildObservable()
    }

    override fun observeLoadingState(): Observable<LoadState> = loadingSubject

    @SuppressLint("CheckResult")
    override fun sendChallenge(leaderboardItem: FriendsLeaderboardItem) {
        // Stores the server's success flag (challenge sent) on the local item; errors are ignored.
        gameManager.challengeFriend(leaderboardItem)
            .map { gameManager.updateFriendItem(leaderboardItem, it.success) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Do nothing
            }, {
                // Silent error
            })
    }

    override fun authenticate(
        user: FirebaseUser,
        facebookId: String,
        facebookAccessToken: String?,
        provider: String
    ): Single<LoginResponse> {
        // A null Facebook token and the user's possibly null email are passed through unchanged.
        return authenticationManager.login(
            facebookAccessToken,
            user.uid,
            facebookId,
            user.email,
            provider
        )
    }

    override val refreshCompletable: Completable
        get() = gameManager.getFriendsLeaderboardBoundary()

    override fun onDestroy() {
        lazyDataSource.reset()
    }

    /**
     * Reads the stored cutoff score on each access; nothing is computed here.
     */
    override val rank: Int
        get() = AppPreferences.friendsLeaderboardCutoffScore

    override val myItem: FriendsLeaderboardItem?
        get() = AppPreferences.friendsUserLeaderboard
}
