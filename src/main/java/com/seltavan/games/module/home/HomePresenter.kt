package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.mvp.MvpView

/**
 * Presenter contract for the home screen; each request sends its result to HomeView.
 */
interface HomePresenter : MvpView<HomeView> {

    fun requestLivesBundle()

    fun requestCoinPurchase(
        coins: Int,
        coinPurchaseType: CoinPurchaseType
    )

    fun requestReview(
        gameId: String,
        rating: Float
    )

    fun requestGames()
}
