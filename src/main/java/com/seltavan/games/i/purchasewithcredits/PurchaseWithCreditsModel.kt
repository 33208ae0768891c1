package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponse

import io.reactivex.Single

/**
 * Data source for the credits screen; each call returns a Single that the presenter subscribes to.
 */
interface PurchaseWithCreditsModel {
    fun loadLivesBundles(): Single<LivesBundleResponse>
    fun purchaseCoins(amount: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse>
}
