package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.review.ReviewSuccessResponse

import j.a.r

/**
 * Data source for the home screen; each call returns an r stream from the network services.
 */
interface HomeRepository {
    fun loadLivesBundle(): r<LivesBundleResponse>
    fun purchaseCoins(
        coins: Int,
        coinPurchaseType: CoinPurchaseType
    ): r<CoinPurchaseResponse>
    /**
     * The rating is passed through as it is, with no range check at this level.
     */
    fun submitReview(
        gameId: String,
        rating: Float
    ): r<ReviewSuccessResponse>
    fun loadGames(): r<GameResponse>
}
