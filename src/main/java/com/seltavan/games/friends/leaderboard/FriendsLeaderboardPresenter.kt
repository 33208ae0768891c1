/*
 * Declares what the friends leaderboard view may ask of its presenter: the paged friends and
 * loading-state streams, challenges, showing rank and own item, a refresh, and login with a
 * Firebase user plus Facebook credentials.
 */
package com.seltavan.games.friends.leaderboard

import androidx.paging.PagedList
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.mvp.MvpPresenter
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Observable

/**
 * Presenter contract; the view type is given to MvpPresenter.
 */
interface FriendsLeaderboardPresenter : MvpPresenter<FriendsLeaderboardView> {
    fun observeFriends(): Observable<PagedList<FriendsLeaderboardItem>>
    fun challengeFriend(leaderboardItem: FriendsLeaderboardItem)
    fun showRank()
    fun observeLoadingState(): Observable<LoadState>
    fun showMyItem()
    fun refresh()
    fun login(user: FirebaseUser, facebookId: String, facebookAccessToken: String?, provider: String)
}
