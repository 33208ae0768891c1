/*
 * Looks up the username registered for a given msisdn and returns it as a Single. The stored
 * device id is sent along with the number. Failures are first reported to the client's fatal-auth
 * check and then propagate unchanged to the subscriber. The success value goes through an identity
 * mapper.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class RecipientUsernameApi(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * The msisdn is passed exactly as given, without formatting or validation. The device id is
     * read from AppPreferences when this method is called.
     */
    fun fetchRecipientUsername(msisdn: String): Single<RecipientUsernameSuccessResponse> {
        return apiRepository.api
            .getRecipientUsername(
                AppPreferences.deviceId,
                msisdn
            )
            .subscribeOn(rxSchedulers.mainThread())
            .doOnError(RecipientErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
            .map(RecipientIdentityMapper)
    }

    /**
     * Hands back the identical response object. apply only delegates to passThrough, so nothing in
     * the result is altered.
     */
    object RecipientIdentityMapper : Function<RecipientUsernameSuccessResponse, RecipientUsernameSuccessResponse> {

        fun passThrough(it: RecipientUsernameSuccessResponse): RecipientUsernameSuccessResponse {
            return it
        }

        override fun apply(it: RecipientUsernameSuccessResponse): RecipientUsernameSuccessResponse {
            return passThrough(it)
        }
    }
}
