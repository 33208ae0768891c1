/*
 * Fetches the invites for the current device and delivers the response on the main-thread
 * scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class InvitesRequest (private val apiRepository: ApiClient, private val rxSchedulers: SchedulerProvider) {
    fun fetchInvites(): Single<InvitesResponse> {
        // Errors are first passed to the client's fatal auth check and are then re-emitted to the
        // subscriber.
        return apiRepository.api.getInvites(AppPreferences.deviceId)
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
    }
}
