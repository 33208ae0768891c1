/*
 * Passes each model call straight to a network service, the bundle list to BundleService and
 * purchase finalisation to LivesPurchaseService. The Singles come back unchanged, so scheduling,
 * subscription and error handling are left entirely to the caller.
 */
package com.seltavan.games.injector.settings

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.LivesPurchaseService

import io.reactivex.Single

class CreditBundleModelImpl
constructor(private val shopManager: BundleService,
                                                     private val earningManager: LivesPurchaseService)  : CreditBundleModel {
    override fun fetchCreditBundles(): Single<CreditBundleResponse> {
        return shopManager.getCreditBundles()
    }

    override fun purchaseLives(
        id: Long,
        cashPurchaseType: CashPurchaseType
    ): Single<FinaliseLivesPurchaseResponse> {
        return earningManager.finaliseLivesPurchase(id, cashPurchaseType)
    }
}
