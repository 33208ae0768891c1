/*
 * Drives the credit purchase flow between the screen and the model. purchase checks the email and,
 * when it is valid, requests initialisation; finalisePayment sends the gateway result and stores
 * the returned balances. Both run the request on an io thread, deliver on the main thread, and
 * show the loader from subscription until doFinally, which runs on success and on error.
 * attachView must come before either call, since the view is lateinit.
 */
package com.seltavan.games.module.creditpurchase

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.Validators
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreditPurchasePresenterImpl @Inject constructor(private val creditPurchaseModel: CreditPurchaseModel) : BasePresenter(), CreditPurchasePresenter {

    private lateinit var creditPurchaseView: CreditPurchaseView

    override fun attachView(view: CreditPurchaseView) {
        this.creditPurchaseView = view
    }

    @SuppressLint("CheckResult")
    override fun finalisePayment(paymentData: String) {
        creditPurchaseModel.finalisePurchase(paymentData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { creditPurchaseView.showLoading(true) }.doFinally { creditPurchaseView.showLoading(false) }.subscribe({ response: FinaliseLivesPurchaseResponse ->
            creditPurchaseView.showFinaliseResponse(response)
            // Balances are written only when positive, so a response with zero credits or coins
            // leaves the stored value unchanged; the view is told of the result before they are
            // saved.
            if (response.credits > 0) {
                AppPreferences.userCredits = response.credits
            }
            if (response.coins > 0) {
                AppPreferences.userCoins = response.coins
            }
        }, { error -> this.showError(error, creditPurchaseView) })
    }

    @SuppressLint("CheckResult")
    override fun purchase(bundleId: Long, amount: Double, firstName: String, lastName: String, email: String, purchaseType: CashPurchaseType) {
        // An invalid email stops here with an alert and no request, so no loader is shown.
        if (!Validators.isValidEmail(email)) {
            creditPurchaseView.showInvalidEmailAlert()
        }
        else {
            creditPurchaseModel.initialisePurchase(bundleId, amount, firstName, lastName, email, purchaseType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { creditPurchaseView.showLoading(true) }.doFinally { creditPurchaseView.showLoading(false) }.subscribe({ response: InitialiseCreditPurchaseResponse ->
                creditPurchaseView.showInitialiseResponse(response)
            }, { error -> this.showError(error, creditPurchaseView) })
        }
    }

    override fun onDestroy() {}
}
