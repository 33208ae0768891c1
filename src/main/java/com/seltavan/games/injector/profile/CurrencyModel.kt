/*
 * Declares the data calls behind the currency screen: submit a currency code, and fetch the
 * currency list.
 */
package com.seltavan.games.injector.profile

import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single

interface CurrencyModel {

    fun updateCurrency(currencyCode: String): Single<UserResponse>

    fun fetchCurrencies(): Single<CurrencyResponse>
}
