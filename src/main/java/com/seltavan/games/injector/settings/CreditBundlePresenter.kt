/*
 * Contract the fragment drives: load the bundle list and buy a chosen bundle, with results
 * delivered through the attached CreditBundleView.
 */
package com.seltavan.games.injector.settings

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponseItem
import com.seltavan.games.mvp.MvpPresenter

interface CreditBundlePresenter : MvpPresenter<CreditBundleView> {
    fun loadBundles()
    fun purchaseBundle(bundle: CreditBundleResponseItem, cashPurchaseType: CashPurchaseType)
}
