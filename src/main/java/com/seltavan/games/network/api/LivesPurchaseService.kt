/*
 * Declares the lives purchase call, which takes a bundle id and a CashPurchaseType and answers
 * once.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import io.reactivex.Single

interface LivesPurchaseService {

    /**
     * Buys the bundle from earnings.
     */
    fun finaliseLivesPurchase(bundleId: Long, cashPurchaseType: CashPurchaseType): Single<FinaliseLivesPurchaseResponse>
}
