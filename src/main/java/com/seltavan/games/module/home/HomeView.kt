/*
 * Declares the callbacks a home presenter uses to update the screen: lives bundle, coin purchase,
 * review and game results, game display and edit state, and errors. showGames accepts a nullable
 * GameResponse, while showGameList requires one.
 */
package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.mvp.MvpView

interface HomeView : MvpView {

    fun showLivesBundle(livesBundleResponse: LivesBundleResponse)

    fun showReviewSuccess()

    fun showGames(
        gameResponse: GameResponse?,
        position: Int
    )

    fun showGame(game: Game)

    fun showGameState(
        inEditMode: Boolean,
        game: Game
    )

    fun showGameList(
        gameResponse: GameResponse,
        position: Int
    )

    fun showError()

    fun showCoinPurchase(boostPurchaseResponse: CoinPurchaseResponse)
}
