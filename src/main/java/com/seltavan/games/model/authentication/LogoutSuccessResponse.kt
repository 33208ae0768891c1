/*
 * Logout result whose success flag defaults to false when the server omits it.
 */
package com.seltavan.games.model.authentication

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutSuccessResponse(
    val success: Boolean = false
) : ApiBaseSuccessResponse
