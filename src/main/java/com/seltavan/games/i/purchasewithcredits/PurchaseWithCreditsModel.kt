package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponse

import j.a.r

/**
 * Data source for the credits screen; each call returns an r that the presenter subscribes to.
 */
interface PurchaseWithCreditsModel {
    fun loadLivesBundles(): r<LivesBundleResponse>
    fun purchaseCoins(amount: Int, type: CoinPurchaseType): r<CoinPurchaseResponse>
}
