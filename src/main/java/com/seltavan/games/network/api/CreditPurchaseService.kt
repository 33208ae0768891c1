/*
 * Declares the credit purchase calls: one opens it with the bundle, amount, buyer's name and email
 * and the purchase type, and one closes it with the payment result.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import io.reactivex.Single

interface CreditPurchaseService {

    fun initialiseCreditPurchase(bundleId: Long, amount: Double, firstName: String, lastName: String,
                                 email: String, purchaseType: CashPurchaseType): Single<InitialiseCreditPurchaseResponse>

    /**
     * paymentData is the payment SDK's result as JSON.
     */
    fun finaliseCreditPurchase(paymentData: String): Single<FinaliseLivesPurchaseResponse>
}
