/*
 * Drives a global leaderboard screen with RxJava. It fetches game updates off the main thread and,
 * once that fetch completes, builds the paged-list and loading-state streams. It passes the user
 * item and the cut-off score straight from the model to the attached view. attachView must be
 * called first, because the view is a lateinit field read by loadLeaderboard and
 * subscribeUserRank. Subscriptions registered through doOnSubscribe go into one
 * CompositeDisposable, which onDestroy clears after telling the model to tear down.
 */
package com.seltavan.games.injector.score

import android.annotation.SuppressLint

import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils

import androidx.paging.PagedList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GlobalLeaderboardPresenter2
constructor(
        private val globalLeaderboardModel: GlobalLeaderboardViewModel
) : GlobalLeaderboardPresenter {

    // Collects every subscription registered by doOnSubscribe so onDestroy can release them
    // together.
    private val disposables = CompositeDisposable()

    private lateinit var globalLeaderboardView: GlobalLeaderboardView

    override fun attachView(view: GlobalLeaderboardView) {
        this.globalLeaderboardView = view
    }

    override fun loadLeaderboard() {
        globalLeaderboardView.showUserLeaderboard(globalLeaderboardModel.getUserItem())
    }

    @SuppressLint("CheckResult")
    override fun refreshLeaderboard() {
        // Without a connection the refresh is skipped entirely, so neither the completion block
        // nor the preference reset runs.
        if (!ViewUtils.isNetworkConnected()) {
            return
        }
        globalLeaderboardModel.observeGameUpdates()
                .doOnSubscribe(Consumer { disposables.add(it) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(Action
                {
                    observePagedList()
                    observeLoadingState()
                })
                .subscribe(HideProgressAction, IgnoreErrorAction)
    }

    override fun observePagedList(): Observable<PagedList<GameLeaderboardItem>> {
        return globalLeaderboardModel.observePagedLeaderboard()
                .doOnComplete(Action { observeLoadingState() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeLoadingState(): Observable<LoadState> {
        return globalLeaderboardModel.observeLoadingState()
                .doOnSubscribe(Consumer { disposables.add(it) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun subscribeUserRank() {
        globalLeaderboardView.showCutOffScore(globalLeaderboardModel.getCutOffScore())
    }

    override fun onDestroy() {
        globalLeaderboardModel.onDestroy()
        disposables.clear()
    }

    // This is the completion handler for refreshLeaderboard, and its only effect is to set the
    // all-pages-fetched flag in the shared preferences to false.
    private object HideProgressAction : Action {
        override fun run() {
            AppPreferences.instance.leaderboardAllPagesFetched = false
        }
    }

    private object IgnoreErrorAction : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // refresh errors are ignored
        }
    }
}
