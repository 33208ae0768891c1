/*
 * Declares the presenter contract that LoginActivity calls after Firebase sign-in and after
 * fetching a device token.
 */
package com.seltavan.games.module.login

import com.seltavan.games.mvp.MvpPresenter
import com.google.firebase.auth.FirebaseUser

interface LoginPresenter: MvpPresenter<LoginView> {
    fun loginWithFirebaseUser(firebaseUser: FirebaseUser, facebookId: String, countryCode: String, provider: String)
    fun registerDevice(deviceName: String?, deviceId: String, firebaseToken: String?)
}
