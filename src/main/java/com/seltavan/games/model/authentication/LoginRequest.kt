/*
 * Login payload: device and Firebase user IDs are required, and the other fields have defaults,
 * three of which also accept null.
 */
package com.seltavan.games.model.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    val deviceId: String,
    val countryCode: String? = "",
    val firebaseUserId: String,
    val facebookId: String = "",
    val email: String? = "",
    val provider: String = "",
    val userId: Int? = 0
)
