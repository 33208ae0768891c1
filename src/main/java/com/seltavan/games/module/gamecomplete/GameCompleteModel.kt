/*
 * Declares the data operations behind the game-complete screen: sending a finished game's score,
 * keeping it on the device when it cannot be sent, claiming rewards, rating, buying coins and
 * loading lives bundles. Every call that returns a value returns an RxJava Single, which does no
 * work until it is subscribed.
 */
package com.seltavan.games.module.gamecomplete

import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import io.reactivex.Single

interface GameCompleteModel {
    fun completeGame(gameId: Long, score: Int, submittedOffline: Boolean): Single<GameCompleteResponse>
    /**
     * Returns nothing, unlike completeGame, so the caller gets no sign of whether the result was
     * stored.
     */
    fun saveGameComplete(gameId: Long, score: Int, submittedOffline: Boolean)
    fun claimReward(gameId: Long, score: Int, type: String, subType: String): Single<GameRewardResponse>
    fun notifyGameSuccess(gameId: Long, score: Int): Single<SuccessResponse>
    fun submitPendingResults()
    fun loadLivesBundle(): Single<LivesBundleResponse>
    fun rateGame(rating: Int, gameId: Long): Single<GameRatingSuccessResponse>
    fun purchaseCoins(quantity: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse>
}
