package com.seltavan.games.module.login

import com.seltavan.games.mvp.MvpPresenter

/**
 * Login view
 *
 */
interface LoginView : MvpPresenter {

    /**
     * Receives the authentication type resolved by the presenter, which falls back to "FIREBASE"
     * when the server reports no providers.
     */
    fun onLoginSuccess(provider: String)
}
