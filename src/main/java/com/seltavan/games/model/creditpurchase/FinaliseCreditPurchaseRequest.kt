package com.seltavan.games.model.creditpurchase

import com.squareup.moshi.JsonClass

/**
 * request for credit purchase finalisation
 * @param deviceId device id
 * @param transactionReference transaction reference
 * @param orderReference order reference
 * @param providerReference provider reference
 * @param paymentType payment type
 * @param status payment status
 */
@JsonClass(generateAdapter = true)
data class FinaliseCreditPurchaseRequest(
    val deviceId: String,
    val transactionReference: String,
    val orderReference: String,
    val providerReference: String,
    val paymentType: String,
    val status: String
)
