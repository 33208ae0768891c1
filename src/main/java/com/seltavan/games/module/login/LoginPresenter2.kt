package com.seltavan.games.module.login

import android.annotation.SuppressLint
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.prefs.AppPreferences
import com.google.firebase.auth.FirebaseUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Login Presenter.
 * This class handles the service response and updates the
 * current view with the required action (display results, success or error message)
 */

class LoginPresenter2(private val loginModel: LoginDataSource) : BasePresenter(), LoginPresenter {

    /**
     * Must be set through attachView before loginWithFirebaseUser, or the callbacks throw on the
     * uninitialized property.
     */
    lateinit var loginView: LoginView

    override fun attachView(view: LoginView) {
        this.loginView = view
    }

    /**
     * This is the [LoginPresenter] interface implementation.
     * While the login request runs the presenter tells the associated view
     * to show its loading indicator, and hides it once the request has finished.
     * On success the session data is stored and the view is notified with the
     * authentication type, on failure the error is passed to the view.
     */
    @SuppressLint("CheckResult")
    override fun loginWithFirebaseUser(user: FirebaseUser, facebookId: String, countryCode: String, provider: String) {
        // The subscription is not kept, so destroying the view does not cancel it and callbacks
        // can still reach a finished view.
        loginModel.loginWithFirebaseUser(user, facebookId, countryCode, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loginView.showLoading(true) }
                .doFinally { loginView.showLoading(false) }
                .subscribe({ response ->
                    AppPreferences.authToken = response.authToken
                    // Session data is stored before any tracking call so later tracking reads the
                    // new user.
                    AppPreferences.authUserId = response.user.id
                    AppPreferences.setReferralCode(response.user.referralCode)
                    // The last argument is true only when the returned referral code is non-empty.
                    MixpanelTracker.trackRegistration(response.user.id.toString(), false, response.user.referralCode.length > 0)
                    MixpanelTracker.identifyAndTrackSession()
                    AppPreferences.identifyNewUser = true

                    var authenticationType: String? = null

                    // With providers present, the first provider's name is used. If that name is
                    // null, the force unwrap below throws inside the success callback.
                    if (!response.user.firebaseAuthProviders.isNullOrEmpty()) {
                        val authToken = response.user.firebaseAuthProviders.firstOrNull()
                        authenticationType = authToken?.name
                    } else {
                        authenticationType = "FIREBASE"
                    }
                    MixpanelTracker.trackAuthentication(response.user.id.toString(), authenticationType)
                    // Never null on the fallback path, since "FIREBASE" is assigned there.
                    loginView.onLoginSuccess(authenticationType!!)

                }, { error ->
                    showError(error, loginView)
                })
    }

    /**
     * Registers this device.
     */
    override fun registerDevice(deviceName: String?, deviceId: String, firebaseToken: String?) {
        loginModel.registerDevice(deviceName, deviceId, firebaseToken)
    }

    /**
     * Left empty, so nothing is released when the presenter is destroyed.
     */
    override fun onDestroy() {
    }
}
