/*
 * Holds one credit bundle's fields as Moshi reads and writes them. Every property has a default,
 * so a JSON object that omits a key still builds an item.
 */
package com.seltavan.games.model.creditbundle

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CreditBundleResponseItem(

    val id: Long = 0L,

    val title: String = "",

    val coins: Int = 0,


    val description: String = "",

    val type: String = "",

    val status: String = "",

    val priceCoins: Int = 0,

    val price: Double = 0.0,

    val convertedPrice: Double = 0.0,

    val currency: String = "",

    val localCurrency: String = "",
) : ApiBaseSuccessResponse, Serializable
