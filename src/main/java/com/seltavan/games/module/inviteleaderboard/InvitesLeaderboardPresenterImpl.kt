package com.seltavan.games.module.inviteleaderboard

import android.annotation.SuppressLint
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import j.a.k_2

class InvitesLeaderboardPresenterImpl(
        private val invitesLeaderboardModel: InvitesLeaderboardRepository
) : InviteLeaderboardPresenter {

    private val disposables: j.a.x.a = j.a.x.a()
    private lateinit var invitesLeaderboardView: InvitesLeaderboardView

    /**
     * Swallows errors from the refresh so a failed load leaves the screen as it is instead of
     * reaching the default error handler.
     */
    private object IgnoreErrorConsumer : j.a.z.d_2<Throwable> {

        override fun accept(e: Throwable?) {}
    }

    @SuppressLint("CheckResult")
    override fun observePagedList(): k_2<d.r.f_2<InvitesLeaderboardItem>> {

        return invitesLeaderboardModel
                .observePagedList()
                .b(j.a.z.a { observeLoadingState() })
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
    }

    /**
     * Lets the repository clean up before the presenter's subscriptions are disposed.
     */
    override fun onDestroy() {
        invitesLeaderboardModel.onDestroy()
        disposables.a()
    }

    /**
     * Requires attachView to have run first; otherwise the lateinit view throws.
     */
    override fun onContentShown() {
        val item = invitesLeaderboardModel.getUserItem()
        val currency = invitesLeaderboardModel.getCurrency()
        invitesLeaderboardView.showUserItem(item, currency)
    }

    override fun loadInvites() {
        // Offline calls do nothing, so no refresh and no loading-state update happen without a
        // connection.
        if (ViewUtils.isNetworkConnected()) {
            invitesLeaderboardModel
                    .refreshInvites()
                    .a(j.a.z.d_2<j.a.x.b> { disposables.b(it) })
                    .b(j.a.d0.a.b())
                    .a(j.a.z.a { observePagedList(); observeLoadingState() })
                    .a(HideLoadingAction, IgnoreErrorConsumer)
        }
    }

    // Resets the "all pages fetched" flag once the refresh has completed.
    private object HideLoadingAction : j.a.z.a {

        /**
         * Marks the list as not fully fetched again so paging can resume after a refresh.
         */
        override fun run() {
            AppPreferences.setInvitesLeaderboardAllPagesFetched(false)
        }
    }

    @SuppressLint("CheckResult")
    override fun observeLoadingState(): k_2<LoadState> {
        return invitesLeaderboardModel
                .observeLoadingState()
                .a(j.a.z.d_2<j.a.x.b> { disposables.b(it) })
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
    }

    override fun attachView(view: InvitesLeaderboardView) {
        this.invitesLeaderboardView = view
    }
}
