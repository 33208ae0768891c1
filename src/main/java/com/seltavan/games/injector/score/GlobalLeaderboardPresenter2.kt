package com.seltavan.games.injector.score

import android.annotation.SuppressLint

import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils

import j.a.k_2

class GlobalLeaderboardPresenter2
constructor(
        private val globalLeaderboardModel: GlobalLeaderboardViewModel
) : GlobalLeaderboardPresenter {

    private val disposables = j.a.x.a()

    // Set only by attachView, so attachView must run before loadLeaderboard, subscribeUserRank or
    // a refresh callback, or reading it throws UninitializedPropertyAccessException.
    private lateinit var globalLeaderboardView: GlobalLeaderboardView

    override fun attachView(view: GlobalLeaderboardView) {
        this.globalLeaderboardView = view
    }

    override fun loadLeaderboard() {
        globalLeaderboardView.showUserLeaderboard(globalLeaderboardModel.getUserItem())
    }

    @SuppressLint("CheckResult")
    override fun refreshLeaderboard() {
        // Offline, a refresh does nothing at all: no subscription is made and no callback runs.
        if (!ViewUtils.isNetworkConnected()) {
            return
        }
        globalLeaderboardModel.observeGameUpdates()
                .a(j.a.z.d_2 { disposables.b(it) })
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
                .a(j.a.z.a
                {
                    // Paged list and loading state are observed again only after the update stream
                    // finishes.
                    observePagedList()
                    observeLoadingState()
                })
                .a(HideProgressAction, IgnoreErrorAction)
    }

    override fun observePagedList(): k_2<d.r.f_2<GameLeaderboardItem>> {
        return globalLeaderboardModel.observePagedLeaderboard()
                .b(j.a.z.a { observeLoadingState() })
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
    }

    override fun observeLoadingState(): k_2<LoadState> {
        return globalLeaderboardModel.observeLoadingState()
                .a(j.a.z.d_2 { disposables.b(it) })
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
    }

    override fun subscribeUserRank() {
        globalLeaderboardView.showCutOffScore(globalLeaderboardModel.getCutOffScore())
    }

    override fun onDestroy() {
        globalLeaderboardModel.onDestroy()
        disposables.a()
    }

    // Runs when the refresh finishes and clears the all-pages-fetched preference.
    private object HideProgressAction : j.a.z.a {
        override fun run() {
            AppPreferences.instance.setLeaderboardAllPagesFetched(false)
        }
    }

    // Refresh failures are swallowed, so an error leaves the list unchanged and reports nothing.
    private object IgnoreErrorAction : j.a.z.d_2<Throwable> {
        override fun accept(e: Throwable) {
            // refresh errors are ignored
        }
    }
}
