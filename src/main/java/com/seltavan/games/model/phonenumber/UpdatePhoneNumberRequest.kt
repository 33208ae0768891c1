/*
 * Phone-number update body of four strings, each defaulting to empty when not supplied.
 */
package com.seltavan.games.model.phonenumber

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequest(
    val deviceId: String = "",
    val accessToken: String = "",
    val cellNumber: String = "",
    val dialCode: String = ""
)
