/*
 * Successful body pairing an auth token with its user, read through AuthResponseJsonAdapter.
 */
package com.seltavan.games.model

import com.seltavan.games.model.user.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    val authToken: String,
    val user: User
) : ApiBaseSuccessResponse
