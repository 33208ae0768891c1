/*
 * Turns any Throwable into an ErrorResponse, reading HTTP failures from the server's error body
 * and logging every other error instead.
 */
package com.seltavan.games.prefs

import android.util.Log
import com.seltavan.games.model.ErrorResponse
import com.seltavan.games.provider.ServiceProvider
import retrofit2.HttpException

class ErrorParser {

    companion object {

        fun parse(error: Throwable): ErrorResponse {
            if (error is HttpException) {
                val errorString = error.response()?.errorBody()?.string()
                val adapter = ServiceProvider.moshi.adapter(ErrorResponse::class.java)
                // Expects the HTTP error body to be JSON that the shared Moshi adapter can map
                // onto ErrorResponse.
                return adapter.fromJson(errorString!!)!!
            } else {
                Log.e("Error", error.message ?: error.toString())
                // Non-HTTP errors get an ErrorResponse built from two empty strings.
                return ErrorResponse("","")
            }
        }
    }
}
