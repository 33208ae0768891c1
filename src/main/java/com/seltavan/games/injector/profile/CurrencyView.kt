/*
 * Callbacks a currency screen implements: show the fetched list, confirm a save, and take a chosen
 * code.
 */
package com.seltavan.games.injector.profile

import com.seltavan.games.mvp.MvpView
import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.model.user.UserResponse

interface CurrencyView : MvpView {

    fun showCurrencies(response: CurrencyResponse)

    fun showUpdateSuccess(response: UserResponse)

    fun showSelectedCurrency(code: String)

}
