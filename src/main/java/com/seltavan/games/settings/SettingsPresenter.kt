/*
 * Drives logout and read-only settings state for a view set through attachView. That call must
 * come first, because settingsView is lateinit and throws UninitializedPropertyAccessException
 * until it is set. showLoading performs the logout. When online, it calls the model's logout on an
 * IO thread and handles the outcome on the main thread. When offline, it clears the local session
 * at once. user and language read straight from AppPreferences.
 */
package com.seltavan.games.settings

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.model.language.Language
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.config.SupportedLanguages
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(private val settingsModel: LogoutModel) : BasePresenter(), LogoutView {

    private lateinit var settingsView: LogoutPresenter

    // Signs out of Firebase and Facebook and clears the stored data
    private fun clearSession() {
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance()?.logOut()
        AppPreferences.clear()
        // The view is notified only after Firebase, Facebook and preferences are cleared.
        settingsView.onViewResumed()
    }

    @SuppressLint("CheckResult")
    override fun showLoading() {
        if (ViewUtils.isNetworkConnected()) {
            // The loading indicator is shown on subscription and hidden in doFinally, which runs
            // after either a response or an error.
            settingsModel.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Consumer<Disposable> { settingsView.showLoading(true) })
                    .doFinally(Action { settingsView.showLoading(false) })
                    .subscribe(Consumer<LogoutSuccessResponse> { response ->
                        if (response.success) {
                            clearSession()
                        } else {
                            // A response with success false leaves the session and stored
                            // preferences untouched and only calls onViewDestroyed.
                            settingsView.onViewDestroyed()
                        }
                    },
                    Consumer<Throwable> { error ->
                        showError(error, settingsView)
                        // A failed request still clears the local session after showError reports
                        // it, so the device ends up signed out even if the server call never
                        // completed.
                        clearSession()
                    })
        } else {
            // Offline: only the local session is cleared
            clearSession()
        }
    }

    override val user: UserResponse? get() {
        return AppPreferences.getCurrentUser()
    }

    override fun showLogoutSuccess() {
        if (ViewUtils.isNetworkConnected()) {
            settingsView.onRetryClicked()
        } else if (!ViewUtils.isNetworkConnected() && AppPreferences.getPrivacyPolicy() != null) {
            // When offline, a cached privacy policy is enough to take the same onRetryClicked path
            // as when online. With neither, onLogoutClicked is called.
            settingsView.onRetryClicked()
        } else {
            settingsView.onLogoutClicked()
        }
    }

    override fun showLogoutError() {
        if (ViewUtils.isNetworkConnected()) {
            settingsView.onLanguageChanged()
        } else if (!ViewUtils.isNetworkConnected() && AppPreferences.getTermsAndConditions() != null) {
            // Same rule as showLogoutSuccess, keyed on cached terms and conditions and calling
            // onLanguageChanged.
            settingsView.onLanguageChanged()
        } else {
            settingsView.onLogoutClicked()
        }
    }

    override val language: Language get() {
        var language = AppPreferences.getLanguage()
        // With no stored language the getter falls back to English, so it never yields null.
        if (language == null) {
            language = SupportedLanguages.getEnglish()
        }
        return language
    }

    override fun attachView(view: LogoutPresenter) {
        this.settingsView = view
    }

    override fun onDestroy() {}
}
