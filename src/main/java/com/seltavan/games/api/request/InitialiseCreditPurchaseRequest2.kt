/*
 * Starts a credit purchase by posting the chosen bundle, amount, buyer details and purchase type
 * together with the stored device id. The server's reply is observed on the main-thread scheduler,
 * and any failure is passed to the client's fatal auth check without being swallowed.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class InitialiseCreditPurchaseRequest2 (private val apiRepository: ApiClient,
                                        private val rxSchedulers: SchedulerProvider) {
    /**
     * The amount is sent as given, so any rounding or currency handling has to happen before this
     * call.
     */
    fun initialiseCreditPurchase(bundleId: Long, amount: Double, firstName: String, lastName: String,
                                 email: String, purchaseType: CashPurchaseType):
        Single<InitialiseCreditPurchaseResponse> {
        // Arguments are positional and follow the request constructor's order, device id first;
        // the three name and email Strings can be swapped silently.
        return apiRepository.api.initialisePayment(InitialiseCreditPurchaseRequest(
            AppPreferences.deviceId, bundleId, amount, firstName, lastName,
            email, purchaseType
        ))
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
