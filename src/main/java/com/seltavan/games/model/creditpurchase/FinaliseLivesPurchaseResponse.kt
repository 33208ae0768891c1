package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

/**
 * finalise lives purchase response
 * @param success whether the request succeeded
 * @param message response message
 * @param credits credit balance
 * @param coins coin balance
 */
@JsonClass(generateAdapter = true)
data class FinaliseLivesPurchaseResponse(
    val success: Boolean = false,
    val message: String = "",
    val credits: Int = 0,
    val coins: Int = 0
) : ApiBaseSuccessResponse
