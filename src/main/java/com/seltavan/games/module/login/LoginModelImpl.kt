package com.seltavan.games.module.login

import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.network.api.AuthService
import com.seltavan.games.network.api.EventReporter
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Single

/**
 * Implementation of [LoginDataSource].
 * Calls the services required for the login process, and the registration of the current
 * device on the server.
 *
 */
class LoginModelImpl(private val authenticationManager: AuthService, private val deviceManager: EventReporter) :
    LoginDataSource {

    /**
     * Logs into the application using the credentials of the Firebase user
     * @param user the Firebase user provided by the Firebase SDK
     * @param facebookId the Facebook id of the user
     * @param countryCode the country code of the current device
     * @param provider the authentication provider
     */
    override fun loginWithFirebaseUser(user: FirebaseUser, facebookId: String, countryCode: String, provider: String): Single<LoginResponse> {
        // The Firebase uid is sent in the id token position of the login request.
        var idToken = user.uid

        val uuid = user.email

        // Nothing runs until the caller subscribes to the returned stream.
        return authenticationManager.login(countryCode, idToken, facebookId, uuid, provider)
    }

    /**
     * Fire-and-forget: no result or error from the report reaches the caller.
     */
    override fun registerDevice(deviceName: String?, deviceId: String, firebaseToken: String?) {
        deviceManager.reportEvent(deviceName!!, deviceId, firebaseToken)
    }
}
