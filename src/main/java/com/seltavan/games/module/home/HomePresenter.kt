/*
 * Declares the home presenter contract: four request calls, for lives bundles, coin purchases,
 * reviews and games, bound to a HomeView.
 */
package com.seltavan.games.module.home

import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.mvp.MvpPresenter

interface HomePresenter : MvpPresenter<HomeView> {

    fun requestLivesBundle()

    fun requestCoinPurchase(
        coins: Int,
        coinPurchaseType: CoinPurchaseType
    )

    fun requestReview(
        comment: String,
        rating: Float
    )

    fun requestGames()
}
