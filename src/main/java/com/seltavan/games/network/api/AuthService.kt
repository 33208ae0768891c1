/*
 * Declares the sign-in and sign-out calls, each answered once through an RxJava Single.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.authentication.LogoutSuccessResponse
import io.reactivex.Single

interface AuthService {

    /**
     * countryCode and email may be null; the other ids and the provider are required.
     */
    fun login(countryCode: String?,
              firebaseUserId: String,
              facebookId: String,
              email: String?,
              provider: String): Single<LoginResponse>

    fun logout(): Single<LogoutSuccessResponse>
}
