/*
 * Wraps the list of currencies returned as a success response.
 */
package com.seltavan.games.model.currency

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyResponse(
    val currencies: List<Currency>,
) : ApiBaseSuccessResponse
