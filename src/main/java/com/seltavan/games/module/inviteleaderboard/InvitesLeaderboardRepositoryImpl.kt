/*
 * Builds the paged leaderboard from InvitesService's data source factory and attaches one boundary
 * callback that fetches pages from the network. Progress from that callback reaches subscribers
 * through progressSubject. The currency and the user's own entry are read from AppPreferences.
 */
package com.seltavan.games.module.inviteleaderboard

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.network.api.InvitesService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class InvitesLeaderboardRepositoryImpl(
    private val invitesManager: InvitesService
) : InvitesLeaderboardRepository {
    private val progressSubject: BehaviorSubject<LoadingState> = BehaviorSubject.create<LoadingState>()
    /**
     * Created lazily, so the callback's initial INIT or OFFLINE state is emitted on first use;
     * every observePagedList call shares this one instance and its page counter.
     */
    private val boundaryCallback: InvitesLeaderboardBoundaryCallback by lazy {
        InvitesLeaderboardBoundaryCallback(invitesManager, progressSubject, 0)
    }
    /**
     * Pages of 10 items with placeholders; prefetch distance 4 asks for more data when the list
     * nears its end.
     */
    private val pagedListConfig: PagedList.Config =
        PagedList.Config.Builder().setEnablePlaceholders(true)
            .setPageSize(10).setInitialLoadSizeHint(10)
            .setPrefetchDistance(4).build()

    override fun observePagedList(): Observable<PagedList<InvitesLeaderboardItem>> {
        return RxPagedListBuilder(invitesManager.getInvitesLeaderboardDataSourceFactory(), pagedListConfig)
            .setFetchScheduler(Schedulers.io())
            .setBoundaryCallback(boundaryCallback)
            .buildObservable()
    }

    /**
     * As a BehaviorSubject, it gives each new subscriber the latest state right away.
     */
    override fun observeLoadingState(): Observable<LoadingState> = progressSubject

    override fun onDestroy() = boundaryCallback.reset()

    override fun getCurrency(): String = AppPreferences.invitesLeaderboardCurrency

    override fun getUserItem(): InvitesLeaderboardItem? = AppPreferences.getInvitesUserLeaderboard()

    /**
     * Only clears the stored leaderboard; no page is fetched here.
     */
    override fun refreshInvites(): Completable = invitesManager.clearInvitesLeaderboard()
}
