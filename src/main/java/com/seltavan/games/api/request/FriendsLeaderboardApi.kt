/*
 * Fetches one page of the friends leaderboard for the stored device and game ids, sending the
 * given Facebook ids with it. The response is delivered on the main thread, and errors go through
 * the fatal-auth check first.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.friends.FriendsLeaderboardResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single
import java.util.ArrayList

class FriendsLeaderboardApi(private val apiRepository: ApiClient,
                            private val rxSchedulers: SchedulerProvider) {

    /**
     * The page number and the id list are passed to the call unchanged. There is no check here for
     * a negative page or an empty list.
     */
    fun getFriendsLeaderboard(currentPage: Int, facebookIds: ArrayList<String>): Single<FriendsLeaderboardResponse> =
            apiRepository.api.getFriendsLeaderboard(AppPreferences.deviceId,
                                                    AppPreferences.leaderboardGameId,
                                                    currentPage,
                                                    facebookIds)
                    .observeOn(rxSchedulers.mainThread())
                    .doOnError(apiRepository::checkIsFatalUserAuthError)
                    .map { it }
}
