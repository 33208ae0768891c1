/*
 * Runs the screen's two network calls through the model and reports back to the attached view.
 * Each call subscribes on the io scheduler and delivers on the Android main thread. The loader is
 * shown on subscribe and hidden in doFinally, so it clears after success or error alike. Failures
 * are passed with the view to the inherited showError.
 */
package com.seltavan.games.injector.login

import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.prefs.AppPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PurchaseWithCashPresenterImpl constructor(private val purchaseWithCashModel: PurchaseWithCashModel) : BasePresenter(), PurchaseWithCashPresenter {


    /**
     * Only attachView sets this; calling loadBundles or purchaseBundle before it throws, because
     * the field is lateinit.
     */
    private lateinit var purchaseWithCashView: PurchaseWithCashView

    override fun attachView(view: PurchaseWithCashView) {
        this.purchaseWithCashView = view
    }

    override fun loadBundles() {
        purchaseWithCashModel.loadLivesBundles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer { purchaseWithCashView.showLoading(true) })
                .doFinally(Action { purchaseWithCashView.showLoading(false) })
                .subscribe(Consumer { response -> purchaseWithCashView.showBundles(response) },
                        Consumer { error -> showError(error, purchaseWithCashView) })
    }

    override fun purchaseBundle(bundle: LivesBundleResponseItem, cashPurchaseType: CashPurchaseType) {
        purchaseWithCashModel.finaliseLivesPurchase(bundleId = bundle.id, cashPurchaseType = cashPurchaseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer { purchaseWithCashView.showLoading(true) })
                .doFinally(Action { purchaseWithCashView.showLoading(false) })
                .subscribe(
                        Consumer { response ->
                            AppPreferences.userCredits = response.credits
                            // Stored credits and coins are overwritten from every response before
                            // the view sees it, whether response.success is true or not.
                            AppPreferences.userCoins = response.coins

                            purchaseWithCashView.showPurchaseResult(response, bundle)
                        },
                        Consumer { error -> showError(error, purchaseWithCashView) })
    }

    override fun onDestroy() {}

}
