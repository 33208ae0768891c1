/*
 * Turns the model's Singles into view callbacks. Each request subscribes on the io scheduler,
 * delivers on the Android main thread, and wraps the call in showLoading(true) and
 * showLoading(false). attachView must run before either request. Failures go to the inherited
 * showError.
 */
package com.seltavan.games.i.purchasewithcredits

import android.annotation.SuppressLint

import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.prefs.AppPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PurchaseWithCreditsPresenterImpl
constructor(private val model: PurchaseWithCreditsModel) : BasePresenter(),
    PurchaseWithCreditsPresenter {

    // Set only by attachView; if a request runs before that, the doOnSubscribe callback throws on
    // the unset lateinit field.
    private lateinit var purchaseWithCreditsView: PurchaseWithCreditsView

    override fun onDestroy() {
    }

    override fun attachView(view: PurchaseWithCreditsView) {
        this.purchaseWithCreditsView = view
    }

    // CheckResult is suppressed because the Disposable returned by subscribe is discarded.
    @SuppressLint("CheckResult")
    override fun loadLivesBundles() {
        // doOnSubscribe sits below subscribeOn, so showLoading(true) runs on the caller's thread.
        // doFinally sits below observeOn, so the loader is hidden on the main thread after either
        // callback.
        model.loadLivesBundles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer { purchaseWithCreditsView.showLoading(true) })
            .doFinally(Action { purchaseWithCreditsView.showLoading(false) })
            .subscribe(Consumer { response ->
                purchaseWithCreditsView.showLivesBundles(response)
            }, Consumer { error ->
                showError(error, purchaseWithCreditsView)
            })
    }

    @SuppressLint("CheckResult")
    override fun purchaseCoins(amount: Int, type: CoinPurchaseType) {
        model.purchaseCoins(amount, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer { purchaseWithCreditsView.showLoading(true) })
            .doFinally(Action { purchaseWithCreditsView.showLoading(false) })
            .subscribe(Consumer { response ->
                AppPreferences.userCredits = response.credits
                AppPreferences.userCoins = response.coins
                // The balances are stored before the view is told, so they update even when the
                // fragment's isVisible check skips the UI.
                purchaseWithCreditsView.showPurchaseResult(response)
            }, Consumer { error ->
                showError(error, purchaseWithCreditsView)
            })
    }
}
