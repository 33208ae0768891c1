/*
 * Implements LogoutModel by passing logout straight to the AuthService and returning its Single of
 * LogoutSuccessResponse.
 */
package com.seltavan.games.settings

import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.network.api.AuthService
import com.seltavan.games.network.api.UserService
import io.reactivex.Single

class LogoutRepository(
        private val authenticationManager: AuthService,
        profileManager: UserService
) : LogoutModel {

    override fun logout(): Single<LogoutSuccessResponse> {
       // No mapping, retry or scheduling is added here.
       return authenticationManager.logout()
    }
}
