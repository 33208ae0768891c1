/*
 * Holds a user record read from and written to JSON. Every property has a default, so an object
 * can be built even when some keys are missing.
 */
package com.seltavan.games.model.user

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The annotation makes Moshi use UserResponseJsonAdapter instead of reflection. Serializable also
 * lets the whole record pass through Java serialization.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    val id: Int = 0,
    val username: String = "",
    val msisdn: String = "",
    val profileImage: String? = null,
    val credits: Int = 0,
    val coins: Int = 0,
    val earnings: Double = 0.toDouble(),
    val totalEarnings: Double = 0.toDouble(),
    val convertedEarnings: Double = 0.toDouble(),
    val convertedTotalEarnings: Double = 0.toDouble(),
    val currency: String = "",
    val localCurrency: String = "",
    val localCurrencyCode: String = "",
    val localCurrencyName: String = "",
    val earningCreditPurchaseDiscount: Int = 0,
    val referral: Boolean = false,
    val ambassador: Boolean = false,
) : ApiBaseSuccessResponse, Serializable
