/*
 * Describes one lives bundle: an id, title, credits, description, type, status, a price in coins,
 * two decimal prices and two currency strings. Every field has a default (0, 0.0 or an empty
 * string), which lets the adapter start from a default instance and replace only the fields
 * present in the JSON.
 */
package com.seltavan.games.model.livesbundle

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LivesBundleResponseItem(
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "credits")
    val credits: Int = 0,

    @Json(name = "description")
    val description: String = "",

    @Json(name = "type")
    val type: String = "",

    @Json(name = "status")
    val status: String = "",

    @Json(name = "priceCoins")
    val priceCoins: Int = 0,

    @Json(name = "price")
    val price: Double = 0.0,

    @Json(name = "convertedPrice")
    val convertedPrice: Double = 0.0,

    @Json(name = "currency")
    val currency : String = "",

    @Json(name = "localCurrency")
    val localCurrency: String = ""
    ) : ApiBaseSuccessResponse, Serializable
