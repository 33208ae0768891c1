/*
 * Fetches home-screen data from HomeRepository on an IO thread and hands results to the attached
 * HomeView on the main thread, sending failures to showError. attachView must run before any
 * request, because every callback uses homeView. requestGames also writes the response and the
 * values derived from it into AppPreferences, and reads them back when offline.
 */
package com.seltavan.games.module.home

import android.annotation.SuppressLint
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomePresenter2 constructor(private val homeModel: HomeRepository) : BasePresenter(), HomePresenter {
    /**
     * Lateinit, so any request made before attachView throws UninitializedPropertyAccessException
     * when the view is first touched.
     */
    lateinit private var homeView: HomeView

    @SuppressLint("CheckResult")
    override fun requestGames() {
        if (ViewUtils.isNetworkConnected()) {
            // The loading indicator turns on at subscription and off through doFinally, whether
            // the call succeeds, fails or is disposed.
            homeModel.loadGames()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { homeView.showLoading(true) }
                    .doFinally { homeView.showLoading(false) }
                    .subscribe({ gameResponse ->
                        AppPreferences.currentGames = gameResponse
                        AppPreferences.userCredits = gameResponse.credits
                        AppPreferences.userCoins = gameResponse.coins
                        // A null or empty game list leaves the stored leaderboard id, name and
                        // free plays unchanged.
                        gameResponse.games?.takeIf { it.isNotEmpty() }?.let {
                            // Fall back to the first game when the stored position is out of range
                            val gamePosition = if (AppPreferences.leaderboardGamePosition < it.size) AppPreferences.leaderboardGamePosition else 0
                            // With a stored position of 5 and three games, 5 < 3 is false, so
                            // index 0 is used.
                            AppPreferences.leaderboardGameId = it[gamePosition].id
                            AppPreferences.leaderboardGameName = it[gamePosition].name
                            AppPreferences.userFreeGamePlays = it[gamePosition].freePlays
                        }
                        // Stored even when the game list is empty, unlike the three leaderboard
                        // values above.
                        AppPreferences.leaderboardCreditMultiplier = gameResponse.leaderboardCreditMultiplier
                        homeView.showGameList(gameResponse, gameResponse.credits)
                        // The flag is set only after tracking runs, so the identify call fires on
                        // the first successful load and then never again.
                        if (!AppPreferences.identifyNewUser) {
                            MixpanelTracker.identifyAndTrackSession()
                            AppPreferences.identifyNewUser = true
                        }
                    }, { throwable ->
                        showError(throwable, homeView)
                    })
        } else {
            // Offline: show the last cached games
            AppPreferences.currentGames?.let {
                // With no cached response, the view receives nothing and no loading indicator is
                // shown.
                homeView.showGameList(it, AppPreferences.userCredits)
            }
        }
    }

    override fun attachView(view: HomeView) {
        this.homeView = view
    }

    @SuppressLint("CheckResult")
    override fun requestLivesBundle() {
        // Unlike requestGames, there is no connectivity check, so offline requests go straight to
        // showError.
        homeModel.loadLivesBundle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { homeView.showLoading(true) }
                .doFinally { homeView.showLoading(false) }
                .subscribe({ bundleResponse -> homeView.showLivesBundle(bundleResponse) }) { throwable -> showError(throwable, homeView) }
    }

    @SuppressLint("CheckResult")
    override fun requestReview(comment: String, rating: Float) {
        // Review and coin-purchase requests show no loading indicator.
        homeModel.submitReview(comment, rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ homeView.showReviewSuccess() }) { throwable -> showError(throwable, homeView) }
    }

    @SuppressLint("CheckResult")
    override fun requestCoinPurchase(amount: Int, type: CoinPurchaseType) {
        homeModel.purchaseCoins(amount, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ coinPurchaseResponse -> homeView.showCoinPurchase(coinPurchaseResponse) }) { throwable -> showError(throwable, homeView) }
    }

    override fun onDestroy() {
    }
}
