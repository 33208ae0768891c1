/*
 * Fetches the credit bundle list for the current device through the API client, delivers the
 * result on the main-thread scheduler and hands any error to the client's fatal auth check.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class CreditBundleRequest(private val apiRepository: ApiClient,
                          private val rxSchedulers: SchedulerProvider) {
    fun fetchCreditBundles(): Single<CreditBundleResponse> {
        // The device id is read from preferences when this method is called, not when the returned
        // Single is subscribed.
        return apiRepository.api.getCoinBundles(AppPreferences.deviceId)
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
