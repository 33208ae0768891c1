package com.seltavan.games.model.country

import java.io.Serializable

/**
 * The country of a user's profile; the app's Moshi reads it by reflection.
 */
data class Country(
    val code: String = "",
    val name: String = ""
) : Serializable
