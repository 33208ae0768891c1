/*
 * Lookup result holding a credit count, a required username and an optional profile image that
 * defaults to empty.
 */
package com.seltavan.games.model.product

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientUsernameSuccessResponse(
    val credits: Int,
    val profileImage: String = "",
    val username: String
): ApiBaseSuccessResponse
