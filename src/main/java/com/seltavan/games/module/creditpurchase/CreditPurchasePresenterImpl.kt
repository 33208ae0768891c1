package com.seltavan.games.module.creditpurchase

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.Validators
import javax.inject.Inject

class CreditPurchasePresenterImpl @Inject constructor(private val creditPurchaseModel: CreditPurchaseModel) : BasePresenter(), CreditPurchasePresenter {

    /**
     * Must be set through attachView before purchase or finalisePayment runs, or the lateinit
     * access throws.
     */
    private lateinit var creditPurchaseView: CreditPurchaseView

    override fun attachView(view: CreditPurchaseView) {
        this.creditPurchaseView = view
    }

    @SuppressLint("CheckResult")
    override fun finalisePayment(paymentData: String) {
        // Work runs off the main thread and results come back on the main thread; the loader is
        // shown on subscribe and hidden when the stream ends.
        creditPurchaseModel.finalisePurchase(paymentData).b(j.a.d0.a.b()).a(j.a.w.b.a.a()).b(j.a.z.d_2<j.a.x.b> { creditPurchaseView.showLoading(true) }).a(j.a.z.a { creditPurchaseView.showLoading(false) }).a(j.a.z.d_2<FinaliseLivesPurchaseResponse> { response ->
            creditPurchaseView.showFinaliseResponse(response)
            // Balances are stored only when positive, so a zero in the response leaves the cached
            // value as it was.
            if (response.credits > 0) {
                AppPreferences.userCredits = response.credits
            }
            if (response.coins > 0) {
                AppPreferences.userCoins = response.coins
            }
        }, j.a.z.d_2<Throwable> { error -> this.handleError(error, creditPurchaseView) })
    }

    @SuppressLint("CheckResult")
    override fun purchase(bundleId: Long, amount: Double, firstName: String, lastName: String, email: String, purchaseType: CashPurchaseType) {
        // An invalid email stops the flow before any network call; the view only shows an alert.
        if (!Validators.isValidEmail(email)) {
            creditPurchaseView.showInvalidEmailAlert()
        }
        else {
            creditPurchaseModel.initialisePurchase(bundleId, amount, firstName, lastName, email, purchaseType).b(j.a.d0.a.b()).a(j.a.w.b.a.a()).b(j.a.z.d_2<j.a.x.b> { creditPurchaseView.showLoading(true) }).a(j.a.z.a { creditPurchaseView.showLoading(false) }).a(j.a.z.d_2<InitialiseCreditPurchaseResponse> { response ->
                creditPurchaseView.showInitialiseResponse(response)
            }, j.a.z.d_2<Throwable> { error -> this.handleError(error, creditPurchaseView) })
        }
    }

    /**
     * The subscriptions are never kept or disposed, so a response arriving after the screen is
     * destroyed still reaches the view.
     */
    override fun onDestroy() {}
}
