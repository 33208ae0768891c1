/*
 * Holds the fields returned when a credit purchase is initialised, and every property has a
 * default, so the response adapter can fill in any key the JSON omits.
 */
package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialiseCreditPurchaseResponse(
  val amount: Double = 0.0,
  val countryCode: String = "",
  val currencyCode: String = "",
  val firstName: String = "",
  val lastName: String = "",
  val email: String = "",
  val narration: String = "",
  val transactionReference: String = "",
  val publicKey: String = "",
  val encryptionKey: String = ""
) : ApiBaseSuccessResponse
