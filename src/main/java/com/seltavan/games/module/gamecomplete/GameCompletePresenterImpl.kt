/*
 * Connects the game-complete screen to GameCompleteModel. Each action subscribes to a model Single
 * on the io scheduler and delivers success or failure to the attached view on the Android main
 * thread. Successful score and reward calls also store the returned credits in AppPreferences
 * before the view is updated, and every error goes to BasePresenter's showError. attachView must
 * run before any action, because every callback reads the lateinit view.
 */
package com.seltavan.games.module.gamecomplete

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GameCompletePresenterImpl constructor(private val gameCompleteModel: GameCompleteModel) : BasePresenter(), GameCompletePresenter {

    /**
     * Reading this before attachView has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var gameCompleteView: GameCompleteView

    override fun attachView(view: GameCompleteView) {
        this.gameCompleteView = view
    }

    @SuppressLint("CheckResult")
    override fun completeGame(gameId: Long, score: Int, submittedOffline: Boolean) {
        // When online, the score is sent now; when offline, the view is told nothing and the
        // result is handed to saveGameComplete so it can be sent later.
        if (ViewUtils.isNetworkConnected()) {
            gameCompleteModel.completeGame(gameId, score, submittedOffline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{gameCompleteView.showLoading(true)}
                .doFinally{gameCompleteView.showLoading(false)}
                .subscribe({
                    // The stored balance is updated before showGameComplete runs, so anything the
                    // view reads from AppPreferences already holds the new credits.
                    AppPreferences.userCredits = it.credits
                    gameCompleteView.showGameComplete(it)

                }, {
                    showError(it, gameCompleteView)
                })
        } else {
            gameCompleteModel.saveGameComplete(gameId, score, submittedOffline)
        }
    }

    @SuppressLint("CheckResult")
    override fun claimReward(gameId: Long, score: Int, type: String, subType: String) {
        // With no network this returns without calling the model or telling the view.
        if (ViewUtils.isNetworkConnected()) {
            gameCompleteModel.claimReward(gameId, score, type, subType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{gameCompleteView.showLoading(true)}
                .doFinally{gameCompleteView.showLoading(false)}
                .subscribe({
                    AppPreferences.userCredits = it.credits
                    gameCompleteView.showGameReward(it)
                }, {
                    showError(it, gameCompleteView)
                })
        }
    }

    @SuppressLint("CheckResult")
    override fun notifyGameSuccess(gameId: Long, score: Int) {
            // Unlike completeGame and claimReward, this makes the call without checking the
            // network, so any failure arrives through showError.
            gameCompleteModel.notifyGameSuccess(gameId, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{gameCompleteView.showLoading(true)}
                .doFinally{gameCompleteView.showLoading(false)}
                .subscribe( {
                    gameCompleteView.onGameSuccess()
                }, {
                    showError(it, gameCompleteView)
                })
    }

    override fun onDestroy() {
    }

    @SuppressLint("CheckResult")
    override fun loadLivesBundle() {
        // Like notifyGameSuccess, this runs whatever the network state.
        gameCompleteModel.loadLivesBundle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{gameCompleteView.showLoading(true)}
                .doFinally{gameCompleteView.showLoading(false)}
                .subscribe( {
                    gameCompleteView.showLivesBundle(it)
                }, {
                    showError(it, gameCompleteView)
                })
    }

    @SuppressLint("CheckResult")
    override fun rateGame(rating: Int, gameId: Long) {
            // Rating and coin purchase show no loading indicator, unlike the other actions.
            gameCompleteModel.rateGame(rating, gameId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    gameCompleteView.onRatingSuccess()
                }, {
                    showError(it, gameCompleteView)
                })
    }

    @SuppressLint("CheckResult")
    override fun purchaseCoins(quantity: Int, type: CoinPurchaseType) {
            gameCompleteModel.purchaseCoins(quantity, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    gameCompleteView.showCoinPurchase(it)
                }, {
                    showError(it, gameCompleteView)
                })
    }
}
