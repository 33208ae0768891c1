/*
 * Claims a reward for a game and returns the server's reward response as a Single whose results
 * and errors arrive on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.game.GameRewardRequest
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

/**
 * Holds no state of its own, and every request field is set by name, so rewardAmount fills amount
 * whatever the constructor's parameter order.
 */
class GameRewardService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {
    /**
     * The caller supplies the device id instead of reading it from preferences. The type and subType
     * are sent under their own names.
     */
    fun claimGameReward(
        deviceId: String,
        gameId: Long,
        rewardAmount: Int,
        type: String,
        subType: String
    ): Single<GameRewardResponse> =
        apiRepository.api.rewardGame(
            request = GameRewardRequest(
                deviceId = deviceId,
                gameId = gameId,
                amount = rewardAmount,
                type = type,
                subType = subType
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
