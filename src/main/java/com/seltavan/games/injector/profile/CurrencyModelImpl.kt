/*
 * Implements the currency calls by passing each one straight to a network service, with no caching
 * or transformation.
 */
package com.seltavan.games.injector.profile

import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.CurrencyService
import com.seltavan.games.network.api.UserService
import io.reactivex.Single

class CurrencyModelImpl(private val currencyManager: CurrencyService,
                        private val profileManager: UserService) : CurrencyModel {

    /**
     * The code is passed to UserService.getUser, and its Single is returned unchanged.
     */
    override fun updateCurrency(currencyCode: String): Single<UserResponse> =
        profileManager.getUser(currencyCode)

    override fun fetchCurrencies(): Single<CurrencyResponse> {
        return currencyManager.fetchCurrency()
    }

}
