/*
 * Contract the invites leaderboard screen uses to get its paged items and loading states, report
 * that content is visible, and ask for invites to load.
 */
package com.seltavan.games.module.inviteleaderboard

import androidx.paging.PagedList
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.mvp.MvpPresenter
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import io.reactivex.Observable

interface InviteLeaderboardPresenter : MvpPresenter<InvitesLeaderboardView> {
    fun observePagedList(): Observable<PagedList<InvitesLeaderboardItem>>
    fun observeLoadingState(): Observable<LoadingState>
    fun onContentShown()
    fun loadInvites()
}
