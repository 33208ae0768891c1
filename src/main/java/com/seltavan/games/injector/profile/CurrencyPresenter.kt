package com.seltavan.games.injector.profile

import com.seltavan.games.mvp.MvpView

interface CurrencyPresenter : MvpView<CurrencyView> {

    /**
     * Loads the selectable currencies into the view.
     */
    fun loadCurrencies()

    /**
     * Persists the chosen code for the user.
     */
    fun saveCurrency(currencyCode: String)

}
