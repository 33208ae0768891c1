/*
 * Implements GameCompleteModel by forwarding network calls to GameService, BundleService and
 * GameRatingService, and by keeping unsent results in the GamePlay table. A result saved by
 * saveGameComplete stays in that table until submitPendingResults sends it through the same
 * completeGame call and deletes its row. Both database paths run on the RxJava io scheduler and
 * return at once, so callers get no signal when they finish.
 */
package com.seltavan.games.module.gamecomplete

import com.seltavan.games.leaderboard.dao.GamePlayDao
import com.seltavan.games.entity.GamePlay
import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.network.api.BundleService
import com.seltavan.games.network.api.GameRatingService
import com.seltavan.games.network.api.GameService
import com.google.android.gms.common.util.CollectionUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GameCompleteModelImpl constructor(private val gameManager: GameService,
                                        private val creditManager: BundleService,
                                        private val gamePlayDao: GamePlayDao,
                                        private val gameRatingManager: GameRatingService
) : GameCompleteModel {
    override fun completeGame(gameId: Long, score: Int, submittedOffline: Boolean): Single<GameCompleteResponse> {
         // The Single is passed on unchanged, so subscribing and choosing threads are left to the
         // caller.
         return gameManager.completeGame(gameId, score, submittedOffline)
    }

    // stores the result locally so submitPendingResults can send it later
    override fun saveGameComplete(gameId: Long, score: Int, submittedOffline: Boolean) {
        Observable.fromCallable {
            // The submittedOffline flag is stored in officialGame, and submitPendingResults passes
            // that field back as the same argument, so the flag survives the round trip.
            val gamePlay = GamePlay(
                gameId = gameId,
                score = score,
                officialGame = submittedOffline
            )
            gamePlayDao.insert(gamePlay)
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
    }

    override fun claimReward(gameId: Long, score: Int, type: String, subType: String): Single<GameRewardResponse> {
        return gameManager.claimReward(gameId, score, type, subType)
    }

    override fun notifyGameSuccess(gameId: Long, score: Int): Single<SuccessResponse> {
        return gameManager.submitScore(gameId, score)
    }

    override fun submitPendingResults() {
        Observable.fromCallable {
            val gamePlays = gamePlayDao.all
            if (!CollectionUtils.isEmpty(gamePlays)) {
                for (gamePlay in gamePlays) {
                    // Waits one second before each send, so three stored results take at least
                    // three seconds before the last one goes out.
                    Thread.sleep(1000)
                    // blocks until the stored result is sent, then removes it
                    gameManager.completeGame(gamePlay.gameId, gamePlay.score, gamePlay.officialGame).blockingGet()
                    // The row is deleted only after blockingGet returns; if a send throws, the
                    // loop stops there, that row and all later ones stay stored, and the error
                    // reaches the printStackTrace handler.
                    gamePlayDao.deleteById(gamePlay.id!!)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }

    override fun loadLivesBundle(): Single<LivesBundleResponse> {
        return creditManager.livesBundles
    }

    override fun rateGame(rating: Int, gameId: Long): Single<GameRatingSuccessResponse> {
            return gameRatingManager.rateGame(rating, gameId)
    }

    override fun purchaseCoins(quantity: Int, type: CoinPurchaseType): Single<CoinPurchaseResponse> {
        return creditManager.purchaseCoins(quantity, type)
    }
}
