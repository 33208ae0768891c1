/*
 * Implements the model by passing each call straight to a service: the bundle list comes from
 * BundleService's livesBundles and finalising goes to LivesPurchaseService with the same id and
 * purchase type. No threading, caching or mapping is added here; the presenter picks the
 * schedulers.
 */
package com.seltavan.games.injector.login

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.LivesPurchaseService

import io.reactivex.Single

class PurchaseWithCashModelImpl constructor(private val shopManager: BundleService,
                                            private val earningManager: LivesPurchaseService) : PurchaseWithCashModel {

    override fun loadLivesBundles(): Single<LivesBundleResponse> = shopManager.livesBundles

    override fun finaliseLivesPurchase(bundleId: Long, cashPurchaseType: CashPurchaseType)
            : Single<FinaliseLivesPurchaseResponse> = earningManager.finaliseLivesPurchase(bundleId, cashPurchaseType)
}
