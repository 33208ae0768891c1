/*
 * Logout request emitting one LogoutSuccessResponse or an error.
 */
package com.seltavan.games.settings

import com.seltavan.games.model.authentication.LogoutSuccessResponse

import io.reactivex.Single

interface LogoutModel{
    fun logout(): Single<LogoutSuccessResponse>
}
