/*
 * Carries a device id and a currency code, both empty by default.
 */
package com.seltavan.games.model.currency

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCurrencyRequest(
    val deviceId: String = "",
    val currencyCode: String = "",
)
