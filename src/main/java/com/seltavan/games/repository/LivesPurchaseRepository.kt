/*
 * Forwards a lives purchase, given a bundle id and a cash purchase type, to the purchase API and
 * returns its response unchanged.
 */
package com.seltavan.games.repository

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.LivesPurchaseService
import io.reactivex.Single

/**
 * Unlike the sibling repositories, it injects nothing on construction.
 */
class LivesPurchaseRepository : BaseRepository(), LivesPurchaseService {

  override fun finaliseLivesPurchase(bundleId: Long,
                                     cashPurchaseType: CashPurchaseType): Single<FinaliseLivesPurchaseResponse> =
    RepositoryFactory.providePurchaseLivesApi().purchaseLives(bundleId, cashPurchaseType)
      .map { it }

}
