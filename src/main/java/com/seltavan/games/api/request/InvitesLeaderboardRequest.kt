/*
 * Loads one page of the invites leaderboard for the current device, with results and errors
 * observed on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.invite.InvitesLeaderboardResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class InvitesLeaderboardRequest (private val apiRepository: ApiClient,
                                 private val rxSchedulers: SchedulerProvider) {
    fun fetchInvitesLeaderboard(page: Int): Single<InvitesLeaderboardResponse> {
        // The page number is passed through unchanged, so its valid range and whether counting
        // starts at zero or one depend on the server.
        return apiRepository.api.getInvitesLeaderboard(AppPreferences.deviceId, page)
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
