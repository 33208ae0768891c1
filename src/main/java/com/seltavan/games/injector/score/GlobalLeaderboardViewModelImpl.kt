/*
 * Builds the paged global leaderboard from GameService's data source factory. A positional
 * boundary callback pushes loading states into one shared BehaviorSubject, which is exposed as the
 * state stream. The cut-off score and user row come from AppPreferences, not the network.
 */
package com.seltavan.games.injector.score

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.seltavan.games.leaderboard.LeaderboardPositionalDataSource
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.network.api.GameService
import com.seltavan.games.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class GlobalLeaderboardViewModelImpl(
        private val gameManager: GameService
) : GlobalLeaderboardViewModel {

    /**
     * Handed to the boundary callback, so states it pushes reach observeLoadingState; a late
     * subscriber still gets the latest state.
     */
    private val loadingStateSubject: BehaviorSubject<LoadState> = BehaviorSubject.create()

    /**
     * Created on first use; calling onDestroy before any list was built creates one only to
     * dispose it.
     */
    private val viewModel: LeaderboardPositionalDataSource by lazy {
        LeaderboardPositionalDataSource(gameManager, loadingStateSubject, 0)
    }

    /**
     * Placeholders on, pages and first load of 10, and the next page is requested when scrolling
     * comes within 4 items of the loaded data.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .setPrefetchDistance(4)
            .build()

    override fun observePagedLeaderboard(): Observable<PagedList<GameLeaderboardItem>> {
        // Each call builds a new Observable and paged list, but all of them share one boundary
        // callback; fetching runs on the io scheduler.
        return RxPagedListBuilder(gameManager.gameLeaderboardFactory(), pagedListConfig)
                .setFetchScheduler(Schedulers.io())
                .setBoundaryCallback(viewModel)
                .buildObservable()
    }

    override fun observeLoadingState(): Observable<LoadState> = loadingStateSubject

    override fun observeGameUpdates(): Completable = gameManager.getGameLeaderboardBoundary()

    override fun getCutOffScore(): Int = AppPreferences.leaderboardCutoffScore

    override fun getUserItem(): GameLeaderboardItem? = AppPreferences.getUserLeaderboard()

    override fun onDestroy() = viewModel.dispose()
}
