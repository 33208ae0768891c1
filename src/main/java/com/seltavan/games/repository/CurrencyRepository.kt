/*
 * Exposes the currency request as a CurrencyService and returns the server's CurrencyResponse
 * unchanged in a Single. Construction injects dependencies when the application component is
 * available.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.CurrencyService
import io.reactivex.Single

class CurrencyRepository : BaseRepository(), CurrencyService {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  override fun fetchCurrency(): Single<CurrencyResponse> =
      RepositoryFactory.provideCurrencyRequest().fetchCurrency()
          .map { it }

}
