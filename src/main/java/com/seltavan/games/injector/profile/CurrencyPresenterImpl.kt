/*
 * Runs two requests for an attached CurrencyView: loadCurrencies fetches the list and saveCurrency
 * submits a chosen code. Each runs on the io scheduler, delivers results on the main thread,
 * brackets the call with showLoading(true) and showLoading(false), and passes failures to
 * showError. attachView must be called first. Every subscription is held in one
 * CompositeDisposable, which onDestroy clears.
 */
package com.seltavan.games.injector.profile

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.prefs.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CurrencyPresenterImpl(private val currencyModel: CurrencyModel) : BasePresenter(),
    CurrencyPresenter {

    /**
     * Set only by attachView. Calling either request method before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currencyView: CurrencyView

    private val disposables = CompositeDisposable()

    /**
     * Clears requests still running so they no longer reach the view.
     */
    override fun onDestroy() {
        // Unlike dispose, clear leaves the container usable, so requests made after onDestroy are
        // still tracked.
        disposables.clear()

    }

    override fun attachView(view: CurrencyView) {
        this.currencyView = view
    }

    @SuppressLint("CheckResult")
    override fun loadCurrencies() {
        // With no network this returns without doing anything, and the caller is left to tell the
        // user.
        if (ViewUtils.isNetworkConnected()) {
            // Show the loader while the request runs, then hand the result to the view
            disposables.add(currencyModel.fetchCurrencies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { currencyView.showLoading(true) }
                .doFinally { currencyView.showLoading(false) }
                .subscribe({ response ->
                    currencyView.showCurrencies(response)
                }, { error -> showError(error, currencyView) }))

        }
    }

    @SuppressLint("CheckResult")
    override fun saveCurrency(currencyCode: String) {
        if (ViewUtils.isNetworkConnected()) {
            // Show the loader while the request runs, then hand the result to the view
            disposables.add(currencyModel.updateCurrency(currencyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { currencyView.showLoading(true) }
                .doFinally { currencyView.showLoading(false) }
                .subscribe({ response ->
                    currencyView.showUpdateSuccess(response)
                }, { error -> showError(error, currencyView) }))

        }
    }

}
