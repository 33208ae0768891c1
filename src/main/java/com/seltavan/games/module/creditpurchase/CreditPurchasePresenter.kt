/*
 * Declares the presenter calls the credit purchase screen makes: starting a purchase from the
 * form, then finalising with the gateway's result.
 */
package com.seltavan.games.module.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.mvp.MvpPresenter

interface CreditPurchasePresenter : MvpPresenter<CreditPurchaseView> {
    fun purchase(bundleId: Long, amount: Double, firstName: String, lastName: String, email: String, purchaseType: CashPurchaseType)
    fun finalisePayment(paymentData: String)
}
