/*
 * Implements the credits model with BundleService. The bundle list and the purchase both return
 * that service's Singles unchanged, and the id and type are passed through as given. Threading,
 * loading state and errors are left to the presenter.
 */
package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.LivesPurchaseService

import io.reactivex.Single

class ShopPurchaseModel constructor(
    private val shopManager: BundleService,
    earningManager: LivesPurchaseService
) :
    PurchaseWithCreditsModel {
    override fun loadLivesBundles(): Single<LivesBundleResponse> {
        return shopManager.livesBundles
    }

    override fun purchaseCoins(amount: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse> {
        return shopManager.purchaseCoins(amount, type)
    }
}
