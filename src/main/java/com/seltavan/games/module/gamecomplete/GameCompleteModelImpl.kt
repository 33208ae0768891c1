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
import j.a.k_2
import j.a.r

class GameCompleteModelImpl constructor(private val gameManager: GameService,
                                        private val creditManager: BundleService,
                                        private val gamePlayDao: GamePlayDao,
                                        private val gameRatingManager: GameRatingService
) : GameCompleteModel {
    override fun completeGame(gameId: Long, score: Int, submittedOffline: Boolean): r<GameCompleteResponse> {
         return gameManager.completeGame(gameId, score, submittedOffline)
    }

    // stores the result locally so submitPendingResults can send it later
    override fun saveGameComplete(gameId: Long, score: Int, submittedOffline: Boolean) {
        // Runs on a background scheduler and is fire-and-forget, so the insert is not awaited and
        // its failure is not reported.
        k_2.a {
            val gamePlay = GamePlay(
                gameId = gameId,
                score = score,
                officialGame = submittedOffline
            )
            gamePlayDao.insert(gamePlay)
        }.b(j.a.d0.a.b()).a(j.a.d0.a.b()).e()
    }

    override fun claimReward(gameId: Long, score: Int, type: String, subType: String): r<GameRewardResponse> {
        return gameManager.claimReward(gameId, score, type, subType)
    }

    override fun notifyGameSuccess(gameId: Long, score: Int): r<SuccessResponse> {
        return gameManager.submitScore(gameId, score)
    }

    override fun submitPendingResults() {
        k_2.a {
            // Entries are sent one by one, oldest order as the DAO returns them.
            val gamePlays = gamePlayDao.all
            if (!CollectionUtils.isEmpty(gamePlays)) {
                for (gamePlay in gamePlays) {
                    // One second pause between entries spaces out the requests when many results
                    // queued up.
                    Thread.sleep(1000)
                    // blocks until the stored result is sent, then removes it
                    gameManager.completeGame(gamePlay.gameId, gamePlay.score, gamePlay.officialGame).b()
                    // Deleted only after the blocking send returns; if the send throws, the loop
                    // stops and this and later entries stay for the next call.
                    gamePlayDao.deleteById(gamePlay.id!!)
                }
            }
        }.b(j.a.d0.a.b()).a(j.a.d0.a.b()).e()
    }

    override fun loadLivesBundle(): r<LivesBundleResponse> {
        return creditManager.livesBundles
    }

    override fun rateGame(rating: Int, gameId: Long): r<GameRatingSuccessResponse> {
            return gameRatingManager.rateGame(rating, gameId)
    }

    override fun purchaseCoins(quantity: Int, type: CoinPurchaseType): r<CoinPurchaseResponse> {
        return creditManager.purchaseCoins(quantity, type)
    }
}
