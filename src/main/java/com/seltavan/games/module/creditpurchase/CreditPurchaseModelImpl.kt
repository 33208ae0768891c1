/*
 * Implements the purchase model by passing every argument straight to the injected
 * CreditPurchaseService and returning its Single unchanged, adding no validation, caching or
 * threading; callers such as the presenter choose the schedulers and handle errors.
 */
package com.seltavan.games.module.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.network.api.CreditPurchaseService
import io.reactivex.Single
import javax.inject.Inject

class CreditPurchaseModelImpl @Inject constructor(private val paymentManager: CreditPurchaseService) : CreditPurchaseModel {

    override fun initialisePurchase(bundleId: Long, amount: Double, firstName: String, lastName: String, email: String, purchaseType: CashPurchaseType): Single<InitialiseCreditPurchaseResponse> = paymentManager.initialiseCreditPurchase(bundleId, amount, firstName, lastName, email, purchaseType)

    override fun finalisePurchase(paymentData: String): Single<FinaliseLivesPurchaseResponse> = paymentManager.finaliseCreditPurchase(paymentData)

}
