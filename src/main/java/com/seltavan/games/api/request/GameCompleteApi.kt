/*
 * Sends a game-completion request and returns the server's response as a Single. The four
 * arguments go into a GameCompleteRequest. Any error is first given to the client's
 * checkIsFatalUserAuthError and then still reaches the subscriber. A successful response goes
 * through an identity mapper unchanged.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.game.GameCompleteRequest
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class GameCompleteApi(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * The request object and the Single are built when this method is called, not when it is
     * subscribed. doOnError comes before map, so it sees errors raised by the request itself.
     */
    fun completeGame(
        deviceId: String,
        orderId: Long,
        score: Int,
        isFirstGame: Boolean
    ): Single<GameCompleteResponse> = apiRepository.api
        .completeGame(
            GameCompleteRequest(
                deviceId,
                orderId,
                score,
                isFirstGame
            )
        )
        .subscribeOn(rxSchedulers.mainThread())
        .doOnError(CompleteErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
        .map(CompleteIdentityMapper)

    /**
     * Returns the same response instance it receives. apply only delegates to passThrough, so the
     * value leaves map exactly as it arrived.
     */
    object CompleteIdentityMapper : Function<GameCompleteResponse, GameCompleteResponse> {

        fun passThrough(it: GameCompleteResponse): GameCompleteResponse {
            return it
        }

        override fun apply(it: GameCompleteResponse): GameCompleteResponse {
            return passThrough(it)
        }
    }
}
