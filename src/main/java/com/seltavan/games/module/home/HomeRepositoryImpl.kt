/*
 * Implements HomeRepository by passing each call directly to one network service: lives bundles
 * and coin purchases go to BundleService, games to GameService and reviews to ReviewService. Each
 * method returns that service's Single unchanged, so subscription, threading and error handling
 * are left to the caller.
 */
package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.review.ReviewSuccessResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.EventReporter
import com.seltavan.games.network.api.GameService
import com.seltavan.games.network.api.ReviewService

import io.reactivex.Single

class HomeRepositoryImpl(
    private val gameManager: GameService,
    deviceManager: EventReporter,
    private val shopManager: BundleService,
    private val reviewManager: ReviewService
) : HomeRepository {

    override fun loadLivesBundle(): Single<LivesBundleResponse> {
        return shopManager.livesBundles
    }

    override fun loadGames(): Single<GameResponse> {
        return gameManager.getGame()
    }

    override fun submitReview(
        comment: String,
        rating: Float
    ): Single<ReviewSuccessResponse> {
        return reviewManager.submitReview(comment, rating)
    }

    override fun purchaseCoins(
        coins: Int,
        coinPurchaseType: CoinPurchaseType
    ): Single<CoinPurchaseResponse> {
        return shopManager.purchaseCoins(coins, coinPurchaseType)
    }
}
