/*
 * Callbacks the presenter uses to push a friend item, the rank, the user's own item (possibly
 * null) and login completion to the screen.
 */
package com.seltavan.games.friends.leaderboard

import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.mvp.MvpView

interface FriendsLeaderboardView : MvpView {
    fun showFriendItem(leaderboardItem: FriendsLeaderboardItem)
    fun setRank(rank: Int)
    fun setMyItem(item: FriendsLeaderboardItem?)
    fun onLoggedIn()
}
