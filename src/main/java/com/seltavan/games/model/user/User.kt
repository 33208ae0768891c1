/*
 * Holds one user's account data, including phone, country and currency details, coin, credit and
 * earnings balances, roles and verification state, as an immutable value that Moshi reads and
 * writes as JSON and Java serialization can also carry.
 */
package com.seltavan.games.model.user

import com.seltavan.games.model.authentication.FirebaseAuthProvider
import com.seltavan.games.model.country.Country
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property except id has a default, so callers and JSON input may leave them out, while id
 * must always be given.
 */
@JsonClass(generateAdapter = true)
data class User(
    val id: Int,
    val referralCode: String = "",
    val cellNumber: String = "",
    val coins: Int = 0,
    val country: Country? = null,
    val countryCode: String = "",
    val credits: Int = 0,
    val currencyCode: String = "",
    val dialCode: String = "",
    val earnings: Double = 0.0,
    val firebaseAuthProviders: List<FirebaseAuthProvider>? = null,
    val firebaseUserId: String = "",
    val msisdn: String = "",
    val roles: List<String> = emptyList(),
    val status: String = "",
    val username: String = "",
    val verified: Boolean = false
) : Serializable
