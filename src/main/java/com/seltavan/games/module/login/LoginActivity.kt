/*
 * Runs the login screen, which offers anonymous Firebase sign-in and a Facebook sign-in whose
 * token is exchanged for a Firebase credential. Both paths pass the signed-in Firebase user, a
 * country code from the SIM or network, and provider details to the login presenter. The presenter
 * answers through onLoginSuccess, showError or showLoading. onCreate injects dependencies and
 * registers the Facebook callback before binding the buttons, because the click handlers and
 * onActivityResult rely on them. After a successful login the device token is registered in the
 * background, home opens, a first-open event may be tracked, and the activity finishes.
 */
package com.seltavan.games.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.analytics.LifeManager
import com.seltavan.games.firebase.FirebaseAuthHelper
import com.seltavan.games.model.authentication.FirebaseAuthProvider
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.iid.FirebaseInstanceId
import org.jetbrains.anko.doAsync

class LoginActivity : BaseActivity(), LoginView {
    /**
     * Set by the app component's inject call in injectDependencies; reading it before then throws.
     */
    lateinit var loginPresenter: LoginPresenter
    lateinit var firebaseAuthRepository: FirebaseAuthHelper

    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager

    /**
     * Falls back to the network country only when the SIM value is null; an empty SIM value is
     * returned unchanged.
     */
    private fun getCountryCode(): String {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return telephonyManager.simCountryIso ?: telephonyManager.networkCountryIso
    }

    /**
     * Signs in anonymously with Firebase and, on success, passes empty strings as the facebookId
     * and the provider.
     */
    private fun signInWithAccountKit() {
        // Passing the activity scopes the listener to that activity, so the listener is removed
        // when the activity stops.
        firebaseAuthRepository.getFirebaseAuth().signInAnonymously().addOnCompleteListener(this, OnCompleteListener { task ->
            if (task.isSuccessful) {
                // If no current user exists even after a successful task, nothing further happens
                // and no error is shown.
                firebaseAuthRepository.getCurrentUser()?.let { firebaseUser ->
                    loginPresenter.loginWithFirebaseUser(
                            firebaseUser, "", getCountryCode(), ""
                    )
                }
            } else {
                val error = resources.getString(R.string.error_unable_to_login_account_kit)
                AlertHelper.showErrorToast(this, error)
            }
        })
    }

    private fun requestFacebookPermissions() {
        // The outcome comes back through onActivityResult into callbackManager, which then invokes
        // the callback registered in onCreate.
        loginManager.logInWithReadPermissions(this, permissions)
    }

    private fun registerDeviceToken() {
        // Registration runs only when the token fetch succeeds; a failed fetch is ignored.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                // getAdvertisingIdInfo blocks and may not be called on the main thread, so the
                // lookup and the registration run inside doAsync.
                doAsync {
                    val firebaseToken = task.result?.token
                    val deviceName = SeltavanGamesApplication.instance?.getDeviceName()!!
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@LoginActivity)

                    loginPresenter.registerDevice(deviceName, advertisingIdInfo.id, firebaseToken)
                }
            }
        })
    }

    private fun signInWithFacebookToken(token: AccessToken) {
        // Exchanges the Facebook access token for a Firebase credential; on success the Facebook
        // user id and the FACEBOOK provider name go to the presenter.
        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuthRepository.getFirebaseAuth().signInWithCredential(credential).addOnCompleteListener(this@LoginActivity, OnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseAuthRepository.getCurrentUser()?.let { firebaseUser ->
                    loginPresenter.loginWithFirebaseUser(
                            firebaseUser, token.userId, getCountryCode(), FirebaseAuthProvider.FACEBOOK.name
                    )
                }
            } else {
                val error = resources.getString(R.string.error_unable_to_login_account_kit)
                AlertHelper.showErrorToast(this, error)
            }
        })

    }

    fun injectDependencies() {
        SeltavanGamesApplication
                .instance!!
                .appComponent.inject(this)

        // Attaching after injection lets the presenter call back into showLoading, showError and
        // onLoginSuccess.
        loginPresenter.attachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding every result lets the Facebook SDK deliver its login outcome to the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ViewUtils.hideKeyboard(this)
        MixpanelTracker.trackAppClose()
        MixpanelTracker.reset()
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        injectDependencies()
        // Created before either button is bound, because requestFacebookPermissions and
        // onActivityResult depend on callbackManager and loginManager.
        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                signInWithFacebookToken(loginResult.accessToken)
            }

            // A cancelled Facebook login is silent and leaves the user on this screen.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                val message = "Unable to login in to facebook ${exception.message}"
                AlertHelper.showErrorToast(this@LoginActivity, message)
            }
        })

        // Both buttons check connectivity first; when offline they show an info toast instead of
        // starting a sign-in.
        val anonymousLoginButton = findViewById<ConstraintLayout>(ResourceIds.buttonAnonymousLogin)

        ViewClickBinder.bind(anonymousLoginButton) {
            if (ViewUtils.isNetworkConnected()) {
                signInWithAccountKit()
            } else {
                val errorMessage = resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this, errorMessage)
            }
        }

        val facebookLoginButton =
                findViewById<ConstraintLayout>(ResourceIds.buttonFacebookLogin)

        ViewClickBinder.bind(facebookLoginButton) {
            if (ViewUtils.isNetworkConnected()) {
                requestFacebookPermissions()
            } else {
                val errorMessage = resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this, errorMessage)
            }
        }
    }

    override fun onLoginSuccess(method: String) {
        // Device registration continues asynchronously and may still be running when finish is
        // called below.
        registerDeviceToken()
        navigation.openHome(this, false)

        // track app opened
        if (AppPreferences.getAppFirstOpen()) {
            LifeManager.trackAppOpen(this, method)
            AppPreferences.setAppFirstOpen(false)
        }

        finish()
    }

    override fun showError(code: String, message: String) {
        AlertHelper.showErrorToast(this, message)
    }

    override fun showLoading(show: Boolean) {
        // Nullable lookup: if the progress bar is not in the layout, the call does nothing.
        val progressBar = findViewById<ProgressBar?>(ResourceIds.progressBarLoaderLogin)

        if (progressBar != null) {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The read permissions requested from Facebook on every Facebook login attempt.
         */
        private val permissions = listOf("public_profile", "email", "user_friends")
    }
}
