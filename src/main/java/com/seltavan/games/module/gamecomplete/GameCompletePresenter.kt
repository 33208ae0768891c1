/*
 * Lists the actions the game-complete screen can request; the implementation reports each outcome
 * through the attached GameCompleteView rather than through a return value.
 */
package com.seltavan.games.module.gamecomplete

import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.mvp.MvpPresenter

interface GameCompletePresenter : MvpPresenter<GameCompleteView> {
    fun completeGame(gameId: Long, score: Int, submittedOffline: Boolean)
    fun claimReward(gameId: Long, score: Int, type: String, subType: String)
    fun loadLivesBundle()
    fun rateGame(rating: Int, gameId: Long)
    fun purchaseCoins(quantity: Int, type: CoinPurchaseType)
    fun notifyGameSuccess(gameId: Long, score: Int)
}
