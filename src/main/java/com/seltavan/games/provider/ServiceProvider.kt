/*
 * Holds one Moshi with Kotlin reflection adapters, one AppSchedulers and one ApiClient built from
 * both, all created on first access. The init block runs first, so a null application instance
 * throws before any of them is built.
 */
package com.seltavan.games.provider

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.scheduler.AppSchedulers
import com.seltavan.games.provider.network.ApiClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
object ServiceProvider {

    init {
        // Fails fast when the application instance is not yet available
        SeltavanGamesApplication.instance!!
    }

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val rxSchedulers = AppSchedulers()
    val apiClient = ApiClient(moshi, rxSchedulers)

}
