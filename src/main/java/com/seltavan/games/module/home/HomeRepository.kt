package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.review.ReviewSuccessResponse

import io.reactivex.Single

/**
 * Data source for the home screen; each call returns a Single from the network services.
 */
interface HomeRepository {
    fun loadLivesBundle(): Single<LivesBundleResponse>
    fun purchaseCoins(
        coins: Int,
        coinPurchaseType: CoinPurchaseType
    ): Single<CoinPurchaseResponse>
    /**
     * The rating is passed through as it is, with no range check at this level.
     */
    fun submitReview(
        comment: String,
        rating: Float
    ): Single<ReviewSuccessResponse>
    fun loadGames(): Single<GameResponse>
}
