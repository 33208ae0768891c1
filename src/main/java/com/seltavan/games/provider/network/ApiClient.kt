/*
 * Builds an HTTP stack in init: an OkHttp client with AuthInterceptor and 30-second timeouts,
 * wrapped by Retrofit with Moshi conversion and an RxJava 2 adapter, from which the ApiService2
 * implementation is created. Every call through apiMethods, or its alias api, passes through
 * AuthInterceptor. The interceptor adds the app version, the stored bearer token and a freshly
 * fetched Firebase ID token. Callers can pass errors to checkIsFatalUserAuthError, which keeps the
 * last 401 in fatalUserAuthError.
 */
package com.seltavan.games.provider.network

import android.content.pm.PackageInfo
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.scheduler.SchedulerProvider
import com.seltavan.games.prefs.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient constructor(
        moshi: Moshi,
        rxSchedulers: SchedulerProvider
) {

    companion object {
        private const val BASE_URL = "https://api.arcade.example/api/"
        private const val TIME_OUT: Long = 30
    }

    val apiMethods: ApiService2
    val api: ApiService2 get() = apiMethods
    /** The last answer that said the user's session is no longer valid (HTTP 401), if any. */
    var fatalUserAuthError: Throwable? = null
    private val retrofit: Retrofit
    private val httpClient: OkHttpClient
    private val interceptor: AuthInterceptor

    init {

        interceptor = AuthInterceptor()

        httpClient = OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(interceptor)
                .build()

        retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("seltavan.api.baseUrl", BASE_URL))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(rxSchedulers.io()))
                .client(httpClient)
                .build()

        apiMethods = retrofit.create(ApiService2::class.java)
    }

    // Only reads the message; nothing is done with it
    fun logError(error: Throwable) {
        val message = error.message
    }

    fun checkIsFatalUserAuthError(error: Throwable) {
        // Only a Retrofit HttpException with status 401 is kept. Other errors leave the previous
        // value, and nothing here resets it to null.
        if (error is HttpException && error.code() == 401) fatalUserAuthError = error
    }

    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val instance = SeltavanGamesApplication.instance
            val packageInfo: PackageInfo? = instance?.packageManager?.getPackageInfo(
                    SeltavanGamesApplication.instance?.packageName!!, 0)

            val original = chain.request()

            val builder = original.newBuilder()
            // If package info cannot be read, the template prints null, which gives the header
            // value AND/null.
            builder.header("X-CLIENT-APP-VER", "AND/${packageInfo?.versionName}")
                    .method(original.method, original.body)
            val authToken = AppPreferences.authToken
            if (authToken != null) {
                builder.header("Authorization", "Bearer $authToken")
            }

            val firebaseAuth = FirebaseAuth.getInstance()
            firebaseAuth.currentUser?.let { user ->
                val task = user.getIdToken(true)
                val result = Tasks.await(task)
                result.token?.let { token -> builder.header("X-FIREBASE-TOKEN", token) }
            }

            return chain.proceed(builder.build())
        }

    }
}
