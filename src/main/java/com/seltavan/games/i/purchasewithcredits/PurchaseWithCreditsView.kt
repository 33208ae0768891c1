/*
 * These are the callbacks the presenter delivers on the main thread: the bundle list and the
 * purchase result. onBundleSelected forwards a chosen bundle to the presenter's purchase call.
 */
package com.seltavan.games.i.purchasewithcredits

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.mvp.MvpView

interface PurchaseWithCreditsView : MvpView {
    fun showLivesBundles(response: LivesBundleResponse)
    fun onBundleSelected(bundle: LivesBundleResponseItem)
    fun showPurchaseResult(response: CoinPurchaseResponse)
}
