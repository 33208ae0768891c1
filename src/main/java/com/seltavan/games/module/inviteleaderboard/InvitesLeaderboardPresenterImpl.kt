/*
 * Connects the invites leaderboard screen to its repository by wrapping the repository's
 * paged-list and loading-state streams so they subscribe on the io scheduler and deliver on the
 * Android main thread. attachView must run before onContentShown, because the view field is
 * lateinit. loadInvites starts a refresh only while the network is reported connected. It
 * registers that subscription in the shared CompositeDisposable and, on completion, resets the
 * all-pages-fetched preference. onDestroy releases the repository and clears every subscription
 * added to that disposable set.
 */
package com.seltavan.games.module.inviteleaderboard

import android.annotation.SuppressLint
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class InvitesLeaderboardPresenterImpl(
        private val invitesLeaderboardModel: InvitesLeaderboardRepository
) : InviteLeaderboardPresenter {

    /**
     * Holds the subscriptions from loadInvites and observeLoadingState so onDestroy can cancel
     * them; clear, unlike dispose, leaves the container usable for later additions.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var invitesLeaderboardView: InvitesLeaderboardView

    /**
     * Supplying any onError consumer stops a failed refresh from raising RxJava's
     * missing-error-handler exception; this one discards the throwable, so a failed refresh shows
     * nothing to the user.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {

        override fun accept(e: Throwable?) {}
    }

    @SuppressLint("CheckResult")
    override fun observePagedList(): Observable<PagedList<InvitesLeaderboardItem>> {

        // The caller subscribes to the returned stream, and that subscription is not added to
        // disposables, so onDestroy does not cancel it.
        return invitesLeaderboardModel
                .observePagedList()
                .doOnComplete { observeLoadingState() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onDestroy() {
        invitesLeaderboardModel.onDestroy()
        disposables.clear()
    }

    /**
     * Reads the user's own row and currency synchronously from the repository and hands them to
     * the view.
     */
    override fun onContentShown() {
        val item = invitesLeaderboardModel.getUserItem()
        val currency = invitesLeaderboardModel.getCurrency()
        invitesLeaderboardView.showUserItem(item, currency)
    }

    override fun loadInvites() {
        if (ViewUtils.isNetworkConnected()) {
            // doOnSubscribe puts the refresh into disposables, so onDestroy can cancel a refresh
            // that is still running.
            invitesLeaderboardModel
                    .refreshInvites()
                    .doOnSubscribe { disposables.add(it) }
                    .subscribeOn(Schedulers.io())
                    .doOnComplete { observePagedList(); observeLoadingState() }
                    .subscribe(HideLoadingAction, IgnoreErrorConsumer)
        }
    }

    // Resets the "all pages fetched" flag once the refresh has completed.
    private object HideLoadingAction : Action {

        override fun run() {
            AppPreferences.invitesLeaderboardAllPagesFetched = false
        }
    }

    @SuppressLint("CheckResult")
    override fun observeLoadingState(): Observable<LoadState> {
        // When a caller subscribes, the subscription is added to disposables, so onDestroy clears
        // it along with any pending refresh.
        return invitesLeaderboardModel
                .observeLoadingState()
                .doOnSubscribe { disposables.add(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun attachView(view: InvitesLeaderboardView) {
        this.invitesLeaderboardView = view
    }
}
