/*
 * Fetches game data for the stored device id as a Single. Any error is passed to the client's
 * fatal-auth check before it reaches the subscriber, and nothing maps the response.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single

class GameRemoteSource(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * AppPreferences.deviceId is read when fetchGame runs. A Single obtained earlier keeps the id
     * that was stored at that time.
     */
    fun fetchGame(): Single<GameResponse> = apiRepository.api
        .getGames(AppPreferences.deviceId)
        .subscribeOn(rxSchedulers.mainThread())
        .doOnError(GameErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })

}
