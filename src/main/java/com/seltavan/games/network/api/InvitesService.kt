/*
 * Declares the invites calls and the cache of the paged invites leaderboard: pages fetched with
 * getInvitesLeaderboard are saved with saveInvitesLeaderboard and read back through the DataSource
 * factory, and clearInvitesLeaderboard empties it.
 */
package com.seltavan.games.network.api

import androidx.paging.DataSource
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.model.invite.InvitesLeaderboardResponse
import com.seltavan.games.model.invite.InvitesResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface InvitesService {

    fun getInvites(): Single<InvitesResponse>

    /**
     * Clears the cached invites leaderboard.
     */
    fun clearInvitesLeaderboard(): Completable

    fun getInvitesLeaderboardDataSourceFactory(): DataSource.Factory<Int, InvitesLeaderboardItem>

    fun getInvitesLeaderboard(page: Int): Observable<InvitesLeaderboardResponse>

    fun saveInvitesLeaderboard(invitesLeaderboardResponse: InvitesLeaderboardResponse)
}
