/*
 * Declares the presenter's data source as two RxJava Singles: one fetches the lives bundles, the
 * other finalises a purchase of one bundle.
 */
package com.seltavan.games.injector.login

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse

import io.reactivex.Single

interface PurchaseWithCashModel {

    fun loadLivesBundles(): Single<LivesBundleResponse>

    fun finaliseLivesPurchase(bundleId: Long, cashPurchaseType: CashPurchaseType): Single<FinaliseLivesPurchaseResponse>
}
