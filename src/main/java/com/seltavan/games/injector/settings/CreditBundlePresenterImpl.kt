/*
 * Runs the model's requests on the IO scheduler and hands their results to the attached view on
 * the Android main thread. attachView must come first, since the view field is lateinit and every
 * callback reads it. Each request shows the loader when subscribed and hides it in doFinally,
 * which runs after success, error or disposal. Failures go to the inherited showError together
 * with the view.
 */
package com.seltavan.games.injector.settings

import android.annotation.SuppressLint

import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditbundle.CreditBundleResponseItem
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.prefs.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CreditBundlePresenterImpl
constructor(private val creditBundleModel: CreditBundleModel)
    : BasePresenter(), CreditBundlePresenter {
    // Only one view is held; each attachView replaces it.
    private lateinit var creditBundleView: CreditBundleView

    override fun attachView(view: CreditBundleView) {
        this.creditBundleView = view
    }

    @SuppressLint("CheckResult")
    override fun loadBundles() {
        // doOnSubscribe sits downstream of subscribeOn, so showLoading(true) runs on the thread
        // that called loadBundles, not on the IO thread.
        creditBundleModel.fetchCreditBundles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { creditBundleView.showLoading(true) })
            .doFinally(Action { this.creditBundleView.showLoading(false) })
            .subscribe(
                Consumer<CreditBundleResponse> {
                    response -> creditBundleView.showBundles(response)
                    },
                Consumer<Throwable> { error -> this.showError(error, creditBundleView) })
    }

    @SuppressLint("CheckResult")
    override fun purchaseBundle(bundle: CreditBundleResponseItem, cashPurchaseType: CashPurchaseType) {
        creditBundleModel.purchaseLives(bundle.id, cashPurchaseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { this.creditBundleView.showLoading(true) })
            .doFinally(Action { this.creditBundleView.showLoading(false) })
            .subscribe(
                Consumer<FinaliseLivesPurchaseResponse> {
                    // Balances are written on every response, whatever its success flag, and
                    // before showPurchaseResult, so the view already sees the new values.
                    response ->
                        // Store the balances returned by the purchase
                        AppPreferences.userCoins=(response.coins)
                        AppPreferences.userCredits=(response.credits)
                        this.creditBundleView.showPurchaseResult(response, bundle)
                    },
                Consumer<Throwable> { error -> this.showError(error, creditBundleView) })
    }

    override fun onDestroy() {
    }
}
