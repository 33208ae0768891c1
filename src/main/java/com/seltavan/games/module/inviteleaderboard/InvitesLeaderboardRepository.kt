/*
 * Source of the invites leaderboard data: a paged item stream, loading states, the currency, the
 * current user's entry, a way to clear stored invites, and cleanup.
 */
package com.seltavan.games.module.inviteleaderboard

import androidx.paging.PagedList
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import io.reactivex.Completable
import io.reactivex.Observable

interface InvitesLeaderboardRepository {
    fun observePagedList(): Observable<PagedList<InvitesLeaderboardItem>>
    fun observeLoadingState(): Observable<LoadingState>
    fun onDestroy()

    fun getCurrency(): String
    fun getUserItem(): InvitesLeaderboardItem?
    fun refreshInvites() : Completable
}
