/*
 * Logs a user in through the Firebase login endpoint. It wraps every argument in one LoginRequest
 * and returns the LoginResponse on the main thread.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.authentication.LoginRequest
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.provider.network.ApiClient
import io.reactivex.Single

class LoginApi(private val apiRepository: ApiClient,
               private val rxSchedulers: SchedulerProvider) {

    /**
     * Unlike the other request classes, this one reads nothing from AppPreferences, so the caller
     * must supply the device id. The three Windows fields may be null and are passed through as
     * they are. A failure goes to the fatal-auth check before the subscriber sees it.
     */
    fun login(deviceId: String,
              windowsSecurityId: String?,
              firebaseUserId: String,
              facebookId: String,
              windowsAcceptedEmail: String?,
              provider: String,
              windowsAppVer: Int?): Single<LoginResponse> =

            apiRepository.api.loginFirebase(LoginRequest(deviceId,
                                                         windowsSecurityId,
                                                         firebaseUserId,
                                                         facebookId,
                                                         windowsAcceptedEmail,
                                                         provider,
                                                         windowsAppVer))
                    .observeOn(rxSchedulers.mainThread())
                    .doOnError(apiRepository::checkIsFatalUserAuthError)
                    .map { it }
}
