/*
 * Sends a friends-leaderboard challenge for a username and returns the server's reply to the
 * subscriber on the main thread. Any error first goes to the client's fatal-auth check.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.friends.FriendsLeaderboardChallengeRequest
import com.seltavan.games.model.friends.FriendsLeaderboardChallengeResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class ChallengeApi(private val apiRepository: ApiClient,
                   private val rxSchedulers: SchedulerProvider) {

  /**
   * The device and game ids are read from preferences when this method is called, not when the
   * Single is subscribed.
   */
  fun getChallenge(username: String): Single<FriendsLeaderboardChallengeResponse> =

      apiRepository.api.challengeFriendsLeaderboard(FriendsLeaderboardChallengeRequest(AppPreferences.deviceId,
                                                                           AppPreferences.leaderboardGameId,
                                                                           username))
          .observeOn(rxSchedulers.mainThread())
          .doOnError(apiRepository::checkIsFatalUserAuthError)
          .map { it }
}
