/*
 * Login screen callback, told which provider authenticated the user.
 */
package com.seltavan.games.module.login

import com.seltavan.games.mvp.MvpView

/**
 * Login view
 *
 */
interface LoginView : MvpView {

    fun onLoginSuccess(provider: String)
}
