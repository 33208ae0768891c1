package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.squareup.moshi.JsonClass

/**
 * request for earning credits purchase
 * @param deviceId device id
 * @param purchaseItemId Id associated with purchase item
 * @param purchaseType cash or credit purchases
 */
@JsonClass(generateAdapter = true)
data class EarningCreditPurchaseRequest(
    val deviceId: String,
    val purchaseItemId: Long,
    val purchaseType: CashPurchaseType
)
