/*
 * Declares the single call that loads the currency response, answered once.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.currency.CurrencyResponse
import io.reactivex.Single

interface CurrencyService {

    fun fetchCurrency(): Single<CurrencyResponse>
}
