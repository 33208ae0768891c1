/*
 * Data side of the global leaderboard: paged entries and their load state, a completion for
 * leaderboard updates, the stored cut-off score and user row, and cleanup.
 */
package com.seltavan.games.injector.score

import androidx.paging.PagedList
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import io.reactivex.Completable
import io.reactivex.Observable

interface GlobalLeaderboardViewModel {

    fun observePagedLeaderboard(): Observable<PagedList<GameLeaderboardItem>>

    fun observeLoadingState(): Observable<LoadState>

    fun observeGameUpdates(): Completable

    fun getCutOffScore(): Int

    fun getUserItem(): GameLeaderboardItem?

    fun onDestroy()
}
