package com.seltavan.games.module.login

import android.annotation.SuppressLint
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.prefs.AppPreferences
import com.google.firebase.auth.FirebaseUser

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
    override fun loginWithFirebaseUser(user: FirebaseUser, facebookId: String, androidId: String?, provider: String) {
        // The subscription is not kept, so destroying the view does not cancel it and callbacks
        // can still reach a finished view.
        loginModel.loginWithFirebaseUser(user, facebookId, androidId, provider)
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
                .b { loginView.showLoading(true) }
                .a { loginView.showLoading(false) }
                .a({ response ->
                    AppPreferences.setAuthToken(response.authToken)
                    // Session data is stored before any tracking call so later tracking reads the
                    // new user.
                    AppPreferences.setAuthUserId(response.user.id)
                    AppPreferences.setReferralCode(response.user.referralCode)
                    // The last argument is true only when the returned referral code is non-empty.
                    MixpanelTracker.trackRegistration(response.user.analyticsId, false, response.user.referralCode.length > 0)
                    MixpanelTracker.identifyAndTrackSession()
                    AppPreferences.setIdentifyNewUser(true)

                    var authenticationType: String? = null

                    // With providers present, the first provider's name is used. If that name is
                    // null, the force unwrap below throws inside the success callback.
                    if (!response.user.providers.isNullOrEmpty()) {
                        val authToken = response.user.providers.firstOrNull()
                        authenticationType = authToken?.name
                    } else {
                        authenticationType = "FIREBASE"
                    }
                    MixpanelTracker.trackAuthentication(response.user.analyticsId, authenticationType)
                    // Never null on the fallback path, since "FIREBASE" is assigned there.
                    loginView.onLoginSuccess(authenticationType!!)

                }, { error ->
                    showError(error, loginView)
                })
    }

    /**
     * Registers this device.
     */
    override fun registerDevice(manufacturer: String, advertisingId: String, androidId: String?) {
        loginModel.registerDevice(manufacturer, advertisingId, androidId)
    }

    /**
     * Left empty, so nothing is released when the presenter is destroyed.
     */
    override fun onDestroy() {
    }
}
