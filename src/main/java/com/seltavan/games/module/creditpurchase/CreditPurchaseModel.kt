/*
 * Declares the two server calls of a credit purchase as Singles: initialising from bundle, buyer
 * and type, then finalising from the payment gateway's result string.
 */
package com.seltavan.games.module.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import io.reactivex.Single

interface CreditPurchaseModel {
    fun initialisePurchase(bundleId: Long, amount: Double, firstName: String, lastName: String, email: String, purchaseType: CashPurchaseType): Single<InitialiseCreditPurchaseResponse>
    fun finalisePurchase(paymentData: String): Single<FinaliseLivesPurchaseResponse>
}
