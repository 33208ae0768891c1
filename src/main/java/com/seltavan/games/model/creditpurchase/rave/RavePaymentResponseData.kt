/*
 * Carries nested payment details; all seven fields are required and non-null, and amount is a
 * Double.
 */
package com.seltavan.games.model.creditpurchase.rave

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RavePaymentResponseData(
  val txRef: String,
  val orderRef: String,
  val flwRef: String,
  val paymentType: String,
  val status: String,
  val currency: String,
  val amount: Double,
)
