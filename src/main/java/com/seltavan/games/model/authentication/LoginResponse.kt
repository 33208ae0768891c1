/*
 * Successful login result carrying an auth token and the signed-in User, both required.
 */
package com.seltavan.games.model.authentication

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.seltavan.games.model.user.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val authToken: String,
    val user: User
) : ApiBaseSuccessResponse
