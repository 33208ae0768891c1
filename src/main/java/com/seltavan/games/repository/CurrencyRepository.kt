package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.currency.CurrencyResponse
import com.seltavan.games.provider.network.ApiUseCaseFactory
import com.seltavan.games.network.api.CurrencyService
import j.a.r

class CurrencyRepository : BaseRepository(), CurrencyService {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  /**
   * The currency response is passed through unchanged, with nothing cached.
   */
  override fun fetchCurrency(): r<CurrencyResponse> =
      ApiUseCaseFactory.getCurrency().execute()
          .b { it }

}
