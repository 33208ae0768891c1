package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.squareup.moshi.JsonClass

/**
 * request for credit purchase initialisation
 *
 *@param deviceId device id
 *@param purchaseItemId purchase item id
 *@param amount purchase item amount
 *@param firstName user first name
 *@param lastName user last name
 *@param email user email
 *@param purchaseType cash or credit purchases
 */
@JsonClass(generateAdapter = true)
data class InitialiseCreditPurchaseRequest(
    val deviceId: String,
    val purchaseItemId: Long,
    val amount: Double,
    val firstName: String,
    val lastName: String,
    val email: String,
    val purchaseType: CashPurchaseType
)
