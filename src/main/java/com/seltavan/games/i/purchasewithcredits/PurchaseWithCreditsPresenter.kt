/*
 * Declares the calls the fragment makes: load the lives bundles and purchase with an id and
 * CoinPurchaseType.
 */
package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.mvp.MvpPresenter

interface PurchaseWithCreditsPresenter : MvpPresenter<PurchaseWithCreditsView> {
    fun loadLivesBundles()
    fun purchaseCoins(amount: Int, type: CoinPurchaseType)
}
