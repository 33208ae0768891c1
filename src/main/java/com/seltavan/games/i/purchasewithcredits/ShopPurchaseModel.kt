package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.LivesPurchaseService

import j.a.r

/**
 * Both calls go to BundleService; the LivesPurchaseService argument is not kept.
 */
class ShopPurchaseModel constructor(
    private val shopManager: BundleService,
    earningManager: LivesPurchaseService
) :
    PurchaseWithCreditsModel {
    override fun loadLivesBundles(): r<LivesBundleResponse> {
        return shopManager.getLivesBundles()
    }

    override fun purchaseCoins(amount: Int, type: CoinPurchaseType): r<CoinPurchaseResponse> {
        return shopManager.purchaseCoins(amount, type)
    }
}
