/*
 * Requests one page of a game leaderboard and returns it as a Single. The device id and game id
 * both come from AppPreferences, while the caller supplies only the page. Errors pass through the
 * client's fatal-auth check, and successes pass through an identity mapper.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.game.GameLeaderboardResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class LeaderboardApi(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * pageIndex is forwarded without any range check, so its meaning and lower bound depend on the
     * server. Both preference values are read at call time, not at subscription.
     */
    fun fetchLeaderboard(pageIndex: Int): Single<GameLeaderboardResponse> = apiRepository.api
        .getGameLeaderboard(
            AppPreferences.deviceId,
            AppPreferences.leaderboardGameId,
            pageIndex
        )
        .subscribeOn(rxSchedulers.mainThread())
        .doOnError(LeaderboardErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
        .map(LeaderboardIdentityMapper)

    /**
     * Returns the same leaderboard response object; apply only forwards to passThrough.
     */
    object LeaderboardIdentityMapper : Function<GameLeaderboardResponse, GameLeaderboardResponse> {

        fun passThrough(it: GameLeaderboardResponse): GameLeaderboardResponse {
            return it
        }

        override fun apply(it: GameLeaderboardResponse): GameLeaderboardResponse {
            return passThrough(it)
        }
    }
}
