/*
 * Submits a purchase to the earning-credits endpoint with the stored device id, a credit amount
 * and a cash purchase type. It returns a FinaliseLivesPurchaseResponse on the main thread.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.EarningCreditPurchaseRequest
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class PurchaseLivesApi(private val apiRepository: ApiClient,
                       private val rxSchedulers: SchedulerProvider) {

  /**
   * The Long credits value is sent without any range check here, and the device id is read when
   * this method is called. Any error runs the fatal-auth check before it reaches the subscriber.
   */
  fun purchaseLives(credits: Long, cashPurchaseType: CashPurchaseType): Single<FinaliseLivesPurchaseResponse> =

      apiRepository.api.purchaseEarningCredits(EarningCreditPurchaseRequest(AppPreferences.deviceId,
                                                                   credits,
                                                                   cashPurchaseType))
          .observeOn(rxSchedulers.mainThread())
          .doOnError(apiRepository::checkIsFatalUserAuthError)
          .map { it }
}
