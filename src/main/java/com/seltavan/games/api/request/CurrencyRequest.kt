/*
 * Fetches the currency data for the current device, delivering the response or error on the
 * main-thread scheduler after the client's auth check sees any error.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class CurrencyRequest(private val apiRepository: ApiClient,
                      private val rxSchedulers: SchedulerProvider) {
    fun fetchCurrency(): Single<CurrencyResponse> {
        // Since doOnError follows observeOn, the auth check runs on the main-thread scheduler, and
        // the error still reaches the subscriber afterwards.
        return apiRepository.api.getCurrencies(AppPreferences.deviceId)
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
