/*
 * Loads the profile for the stored device id as a Single of UserResponse. Errors are passed to the
 * client's fatal-auth check before reaching the subscriber, and successes are mapped through an
 * identity function.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class UserRetryApi(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * The device id is read and the request is created when retrieveUser is called. Resubscribing
     * to the same Single therefore reuses that id.
     */
    fun retrieveUser(): Single<UserResponse> = apiRepository.api
        .getProfile(AppPreferences.deviceId)
        .subscribeOn(rxSchedulers.mainThread())
        .doOnError(RetryErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
        .map(RetryIdentityMapper)

    /**
     * Returns the received UserResponse unchanged; apply forwards to passThrough.
     */
    object RetryIdentityMapper : Function<UserResponse, UserResponse> {

        fun passThrough(it: UserResponse): UserResponse {
            return it
        }

        override fun apply(it: UserResponse): UserResponse {
            return passThrough(it)
        }
    }
}
