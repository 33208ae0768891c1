/*
 * Defines the two actions the fragment triggers: loading the bundle list and buying one bundle
 * with a given purchase type.
 */
package com.seltavan.games.injector.login

import com.seltavan.games.mvp.MvpPresenter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem

interface PurchaseWithCashPresenter : MvpPresenter<PurchaseWithCashView> {

    fun loadBundles()

    fun purchaseBundle(bundle: LivesBundleResponseItem, cashPurchaseType: CashPurchaseType)
}
