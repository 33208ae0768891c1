package com.seltavan.games.injector.settings

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse

import j.a.r

/**
 * Wraps the bundle and purchase services; each call returns an r the caller subscribes to.
 */
interface CreditBundleModel {
    fun fetchCreditBundles(): r<CreditBundleResponse>
    fun purchaseLives(id: Long, cashPurchaseType: CashPurchaseType): r<FinaliseLivesPurchaseResponse>
}
