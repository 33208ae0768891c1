/*
 * Models a payment reply whose status and message default to empty, but whose data is required.
 */
package com.seltavan.games.model.creditpurchase.rave

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RavePaymentResponse(
  val status: String = "",
  val message: String = "",
  val data: RavePaymentResponseData
)
