/*
 * Changes the user's currency on the server for the stored device id and returns the updated user
 * as a Single delivered on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.currency.UpdateCurrencyRequest
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class CurrencyService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {
    /**
     * The code string is forwarded as given, with no format check here, so any rejection comes
     * back as a Single error.
     */
    fun updateCurrency(currencyCode: String): Single<UserResponse> =
        apiRepository.api.updateCurrency(
            UpdateCurrencyRequest(
                deviceId = AppPreferences.deviceId,
                currencyCode = currencyCode
            )
        )
            .observeOn(rxSchedulers.mainThread())
            .doOnError { throwable ->
                apiRepository.checkIsFatalUserAuthError(throwable)
            }
            .map {
                it
            }
}
