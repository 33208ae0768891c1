/*
 * Submits a player's score for one game to the leaderboard and returns a generic success response
 * as a Single observed on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.SuccessResponse
import com.seltavan.games.model.game.GameSubmitScoreToLeaderboardRequest
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class LeaderboardScoreService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * The device id comes from the caller rather than preferences, and score is sent as an Int
     * with no range check here.
     */
    fun submitLeaderboardScore(
        deviceId: String,
        gameId: Long,
        score: Int
    ): Single<SuccessResponse> =
        apiRepository.api.submitGameScore(
            request = GameSubmitScoreToLeaderboardRequest(
                deviceId = deviceId,
                gameId = gameId,
                score = score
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
