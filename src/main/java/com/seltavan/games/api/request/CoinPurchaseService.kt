/*
 * Posts a coin purchase for the stored device id and returns the server's reply as a Single whose
 * results and errors arrive on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.coinpurchase.CoinPurchaseRequest
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class CoinPurchaseService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    fun purchaseCoins(
        coins: Int,
        type: CoinPurchaseType
    ): Single<CoinPurchaseResponse> =
        apiRepository.api.purchaseCoins(
            CoinPurchaseRequest(deviceId = AppPreferences.deviceId, purchaseItemId = coins, purchaseType = type)
        )
            .observeOn(rxSchedulers.mainThread())
            .doOnError { throwable ->
                apiRepository.checkIsFatalUserAuthError(throwable)
            }
            .map {
                it
            }
}
