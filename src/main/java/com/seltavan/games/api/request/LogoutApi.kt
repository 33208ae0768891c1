/*
 * Logs out the device whose id is stored in preferences and delivers the success response on the
 * main thread.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class LogoutApi(private val apiRepository: ApiClient,
                private val rxSchedulers: SchedulerProvider) {

  /**
   * Errors pass through the fatal-auth check and then continue to the subscriber.
   */
  fun logout(): Single<LogoutSuccessResponse> = apiRepository.api.logout(AppPreferences.deviceId)
      .observeOn(rxSchedulers.mainThread())
      .doOnError(apiRepository::checkIsFatalUserAuthError)
      .map { it }
}
