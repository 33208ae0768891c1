/*
 * Paging boundary callback that fetches leaderboard pages from the network when the list is empty
 * or scrolled to its end. Each fetched page is saved through InvitesService, and each step is
 * reported on the shared progress subject. The loading flag allows only one request at a time. The
 * stored invitesLeaderboardAllPagesFetched flag stops further requests after the last page, and a
 * fresh empty list clears it again. nextPage moves to the server's currentPage + 1 after each
 * success.
 */
package com.seltavan.games.module.inviteleaderboard

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.network.api.InvitesService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class InvitesLeaderboardBoundaryCallback(
    private val invitesManager: InvitesService,
    private val progress: BehaviorSubject<LoadingState>,
    private val firstPage: Int
) : PagedList.BoundaryCallback<InvitesLeaderboardItem>() {
    /**
     * True from subscription until the request finishes, fails or is disposed; it blocks
     * overlapping loads.
     */
    private var loading = false
    /**
     * Starts equal to firstPage; the repository passes 0, so the first request asks for page 0.
     */
    private var nextPage = firstPage
    private var disposables = CompositeDisposable()
    private val errorMessage = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    private fun loadPage() {
        if (loading) return
        // This flag is kept in preferences, so it outlasts this object; only onZeroItemsLoaded
        // sets it back to false.
        if (AppPreferences.invitesLeaderboardAllPagesFetched) return
        invitesManager.getInvitesLeaderboard(nextPage)
            .doFinally { loading = false }
            .doOnSubscribe { disposables.add(it) }
            .doOnSubscribe {
                progress.onNext(LoadingState.IN_PROGRESS)
                loading = true
            }
            .map {
                // A new tournament id starts a clear of the stored leaderboard, and the chain does
                // not wait for that clear to finish before the save below.
                if (AppPreferences.invitesReferralTournamentId != it.referralTournamentId) {
                    invitesManager.clearInvitesLeaderboard().subscribe()
                }
                it
            }
            .map {
                invitesManager.saveInvitesLeaderboard(it)
                // The Triple holds the page's rows, the server's current page number and whether
                // another page exists.
                Triple(it.leaderboard, it.currentPage, it.hasNext)
            }
            .subscribe({
                // Only an empty first page reports NO_RESULTS; an empty later page still reports
                // SUCCESS.
                if (nextPage == firstPage) {
                    if (it.first.isNullOrEmpty()) progress.onNext(LoadingState.NO_RESULTS)
                    else progress.onNext(LoadingState.SUCCESS)
                } else progress.onNext(LoadingState.SUCCESS)
                // No further page marks the leaderboard fully fetched. Otherwise the next page
                // follows the server's number: currentPage 2 with hasNext true sets nextPage to 3.
                if (!it.third) AppPreferences.invitesLeaderboardAllPagesFetched = true
                else nextPage = it.second + 1
                loading = false
            }, {
                loading = false
                progress.onNext(LoadingState.ERROR)
                errorMessage.value = it.message
            })
    }

    /**
     * Cancels any request in flight and rewinds to page 0, which is the firstPage the repository
     * passes.
     */
    fun reset() {
        disposables.clear()
        nextPage = 0
    }

    /**
     * An empty list means nothing is stored, so the all-fetched flag is cleared and loading
     * restarts from the first page.
     */
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        AppPreferences.invitesLeaderboardAllPagesFetched = false
        nextPage = firstPage
        loadPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: InvitesLeaderboardItem) {
        super.onItemAtEndLoaded(itemAtEnd)
        loadPage()
    }

    init {
        // Emitted at construction, so the BehaviorSubject holds INIT or OFFLINE before any page is
        // requested.
        progress.onNext(if (ViewUtils.isNetworkConnected()) LoadingState.INIT else LoadingState.OFFLINE)
    }
}
