/*
 * Submits a rating for one game on behalf of the stored device id and returns the server's success
 * response as a Single observed on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.model.gamerating.SendGameRatingGameRequest
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class GameRatingService(private val apiRepository: ApiClient, private val rxSchedulers: SchedulerProvider) {

    /**
     * SendGameRatingGameRequest takes device id, rating and game id by position, so swapping those
     * arguments changes which field each fills.
     */
    fun rateGame(
        gameRate: Int,
        gameId: Long
    ): Single<GameRatingSuccessResponse> =
        apiRepository.api.sendGameRating(
            SendGameRatingGameRequest(
                AppPreferences.deviceId,
                gameRate,
                gameId
            )
        )
            .observeOn(rxSchedulers.mainThread())
            .doOnError { throwable ->
                apiRepository.checkIsFatalUserAuthError(throwable)
            }
            .map {
                it
            }
}
