/*
 * Declares the backend calls behind login: exchanging a Firebase user for a LoginResponse as a
 * Single, and registering a device.
 */
package com.seltavan.games.module.login

import com.seltavan.games.model.authentication.LoginResponse
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Single

interface LoginDataSource {
    fun loginWithFirebaseUser(firebaseUser: FirebaseUser, facebookId: String, countryCode: String, provider: String): Single<LoginResponse>
    fun registerDevice(deviceName: String?, deviceId: String, firebaseToken: String?)
}
