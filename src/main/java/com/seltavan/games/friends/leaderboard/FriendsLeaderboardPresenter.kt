package com.seltavan.games.friends.leaderboard

import androidx.paging.PagedList
import com.seltavan.games.leaderboard.state.LoadingState
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.mvp.MvpView
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Observable

/**
 * Presenter contract; the view type is given to MvpView as declared.
 */
interface FriendsLeaderboardPresenter : MvpView<FriendsLeaderboardView> {
    fun observeFriends(): Observable<PagedList<FriendsLeaderboardItem>>
    fun challengeFriend(leaderboardItem: FriendsLeaderboardItem)
    fun showRank()
    fun observeLoadingState(): Observable<LoadingState>
    fun showMyItem()
    /**
     * Does nothing without a network connection.
     */
    fun refresh()
    fun login(user: FirebaseUser, facebookId: String, facebookAccessToken: String?, provider: String)
}
