/*
 * Declares the currency screen's presenter: load the list and save a chosen code.
 */
package com.seltavan.games.injector.profile

import com.seltavan.games.mvp.MvpPresenter

interface CurrencyPresenter : MvpPresenter<CurrencyView> {

    fun loadCurrencies()

    fun saveCurrency(currencyCode: String)

}
