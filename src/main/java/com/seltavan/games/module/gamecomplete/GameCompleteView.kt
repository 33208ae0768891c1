/*
 * Declares the callbacks GameCompletePresenterImpl uses to hand results to the screen: one per
 * action, passing the response body where the action returns data and a plain signal for rating
 * and score success.
 */
package com.seltavan.games.module.gamecomplete

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.mvp.MvpView

interface GameCompleteView : MvpView {
    fun showGameComplete(response: GameCompleteResponse)
    fun showGameReward(response: GameRewardResponse)
    fun showLivesBundle(response: LivesBundleResponse)
    fun onRatingSuccess()
    fun showCoinPurchase(response: CoinPurchaseResponse)
    fun onGameSuccess()
}
