package com.seltavan.games.injector.login

import com.seltavan.games.mvp.MvpView
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem

/**
 * Presenter for the cash purchase screen; it is bound to a PurchaseWithCashView before loading.
 */
interface PurchaseWithCashPresenter : MvpView<PurchaseWithCashView> {

    fun loadBundles()

    fun purchaseBundle(bundle: LivesBundleResponseItem, cashPurchaseType: CashPurchaseType)
}
