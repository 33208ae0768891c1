/*
 * Declares the contract the presenter relies on: a paged stream of friend items, a loading-state
 * stream, a refresh step, sending challenges, login with a Firebase user and Facebook identity,
 * and the stored rank and own item.
 */
package com.seltavan.games.friends.leaderboard

import androidx.paging.PagedList
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FriendsLeaderboardModel {
    fun observeFriends(): Observable<PagedList<FriendsLeaderboardItem>>
    /**
     * A property, so an implementation may hand out a new Completable on every read; the presenter
     * only rebuilds its streams after it completes.
     */
    val refreshCompletable: Completable
    fun observeLoadingState(): Observable<LoadState>
    fun sendChallenge(leaderboardItem: FriendsLeaderboardItem)
    fun onDestroy()
    fun authenticate(
        user: FirebaseUser,
        facebookId: String,
        facebookAccessToken: String?,
        provider: String
    ): Single<LoginResponse>

    val rank: Int
    val myItem: FriendsLeaderboardItem?
}
