/*
 * Lists the callbacks that hand results to the screen: the bundle list and a purchase outcome,
 * plus onBundleSelected, which receives the bundle the user picked.
 */
package com.seltavan.games.injector.login

import com.seltavan.games.mvp.MvpView
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem

interface PurchaseWithCashView : MvpView {

    fun showPurchaseResult(response: FinaliseLivesPurchaseResponse, bundle: LivesBundleResponseItem)

    fun showBundles(response: LivesBundleResponse)

    fun onBundleSelected(bundle: LivesBundleResponseItem)
}
