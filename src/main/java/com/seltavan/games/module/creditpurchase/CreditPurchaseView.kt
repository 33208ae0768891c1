/*
 * Declares the screen callbacks the presenter uses once a purchase is initialised or finalised,
 * and when the email is rejected.
 */
package com.seltavan.games.module.creditpurchase

import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.mvp.MvpView

interface CreditPurchaseView : MvpView {
    fun showInitialiseResponse(response: InitialiseCreditPurchaseResponse)
    fun showFinaliseResponse(response: FinaliseLivesPurchaseResponse)
    fun showInvalidEmailAlert()
}
