/*
 * Sends the outcome of a lives purchase to the server, wrapping the caller's payment references
 * and status with the stored device id in one request body. The response arrives on the
 * main-thread scheduler, and any error passes the client's fatal auth check first.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.creditpurchase.FinaliseCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class FinaliseLivesPurchaseRequest (private val apiRepository: ApiClient, private val rxSchedulers: SchedulerProvider) {
    /**
     * All five strings are forwarded unchanged; nothing here checks them for blank or null-like
     * values.
     */
    fun finaliseLivesPurchase(transactionReference: String, orderReference: String,
                              providerReference: String, paymentType: String,
                              status: String): Single<FinaliseLivesPurchaseResponse> {
        // The request is built positionally, so its argument order must match the constructor's
        // parameter order; swapping two String arguments still compiles but sends the wrong
        // fields.
        return apiRepository.api.finalisePayment(FinaliseCreditPurchaseRequest(
            AppPreferences.deviceId, transactionReference, orderReference,
            providerReference, paymentType, status
        ))
            .observeOn(rxSchedulers.mainThread())
            .doOnError(apiRepository::checkIsFatalUserAuthError)
            .map { it }
    }
}
