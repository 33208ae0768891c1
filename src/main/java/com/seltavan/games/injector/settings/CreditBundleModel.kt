/*
 * Data source the presenter relies on: one request for the bundle list and one to finalise a
 * purchase by id and type, both as RxJava Singles.
 */
package com.seltavan.games.injector.settings

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse

import io.reactivex.Single

interface CreditBundleModel {
    fun fetchCreditBundles(): Single<CreditBundleResponse>
    fun purchaseLives(id: Long, cashPurchaseType: CashPurchaseType): Single<FinaliseLivesPurchaseResponse>
}
