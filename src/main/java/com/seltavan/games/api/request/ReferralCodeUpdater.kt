/*
 * Submits a referral code for the stored device id and returns the updated user as a Single. The
 * device id and code are packed into an AddReferralCodeRequest. Errors are shown to the client's
 * fatal-auth check before propagating, and the result is identity-mapped.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.referralcode.AddReferralCodeRequest
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class ReferralCodeUpdater(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * The referral code is sent as given, including an empty string. The request is built when
     * this method is called, so it captures the device id current at that moment.
     */
    fun updateReferralCode(referralCode: String): Single<UserResponse> = apiRepository.api
        .addReferralCode(AddReferralCodeRequest(AppPreferences.deviceId, referralCode))
        .subscribeOn(rxSchedulers.mainThread())
        .doOnError(ReferralErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
        .map(ReferralIdentityMapper)

    /**
     * Returns the received UserResponse itself; apply only forwards to passThrough.
     */
    object ReferralIdentityMapper : Function<UserResponse, UserResponse> {

        fun passThrough(it: UserResponse): UserResponse {
            return it
        }

        override fun apply(it: UserResponse): UserResponse {
            return passThrough(it)
        }
    }
}
