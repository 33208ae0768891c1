/*
 * A response carrying a success flag, a message, and credit and coin counts, each defaulted so
 * that any of them may be absent.
 */
package com.seltavan.games.model.coinpurchase

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinPurchaseResponse(
    val success: Boolean = false,
    val message: String = "",
    val credits: Int = 0,
    val coins: Int = 0
): ApiBaseSuccessResponse {
}
