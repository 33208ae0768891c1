/*
 * Fetches the lives bundles available to the current device and delivers them on the main-thread
 * scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class LivesBundleRequest(private val apiRepository: ApiClient,
                         private val rxSchedulers: SchedulerProvider) {
    fun fetchLivesBundles(): Single<LivesBundleResponse> {
        // The device id is read from preferences on each call. Any error goes through the client's
        // auth check before it reaches the subscriber.
        return apiRepository.api.getLivesBundles(AppPreferences.deviceId)
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
