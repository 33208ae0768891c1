/*
 * Holds a device id, an item id and purchaseType, the only field without a default.
 */
package com.seltavan.games.model.coinpurchase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinPurchaseRequest(
    val deviceId: String = "",
    val purchaseItemId: Int = 0,
    val purchaseType: CoinPurchaseType
) {
}
