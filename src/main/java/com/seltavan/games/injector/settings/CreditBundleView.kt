/*
 * Callbacks the presenter uses to push results into the UI: the bundle list, the purchase outcome
 * paired with the bundle bought, and checkout of a chosen bundle.
 */
package com.seltavan.games.injector.settings

import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditbundle.CreditBundleResponseItem
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.mvp.MvpView

interface CreditBundleView : MvpView {
    fun showBundles(response: CreditBundleResponse)
    fun showBundleCheckout(bundle: CreditBundleResponseItem)
    fun showPurchaseResult(
        response: FinaliseLivesPurchaseResponse,
        bundle: CreditBundleResponseItem
    )
}
