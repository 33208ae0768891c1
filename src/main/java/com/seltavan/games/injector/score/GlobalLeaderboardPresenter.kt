/*
 * Commands the leaderboard fragment sends its presenter: two streams for pages and load state,
 * plus loading the list, refreshing it and fetching the user's rank.
 */
package com.seltavan.games.injector.score

import androidx.paging.PagedList
import com.seltavan.games.mvp.MvpPresenter
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import io.reactivex.Observable

interface GlobalLeaderboardPresenter : MvpPresenter<GlobalLeaderboardView> {

    fun observePagedList(): Observable<PagedList<GameLeaderboardItem>>

    fun observeLoadingState(): Observable<LoadState>

    fun subscribeUserRank()

    fun loadLeaderboard()

    fun refreshLeaderboard()
}
