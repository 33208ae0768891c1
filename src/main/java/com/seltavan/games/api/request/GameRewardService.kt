package com.seltavan.games.api.request

import com.seltavan.games.model.game.GameRewardRequest
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class GameRewardService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {
    /**
     * The caller supplies the device id instead of reading it from preferences. The type is sent
     * as rewardDescription and the subType as rewardType, so the two strings cross over in the
     * request.
     */
    fun claimGameReward(
        deviceId: String,
        gameId: Long,
        rewardAmount: Int,
        type: String,
        subType: String
    ): Single<GameRewardResponse> =
        apiRepository.api.completeGameReward(
            request = GameRewardRequest(
                deviceId = deviceId,
                gameId = gameId,
                rewardAmount = rewardAmount,
                rewardDescription = type,
                rewardType = subType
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
