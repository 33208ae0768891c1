/*
 * Display contract for logout states, exposing the possibly null current user and the language; it
 * extends MvpPresenter<LogoutPresenter>.
 */
package com.seltavan.games.settings

import com.seltavan.games.model.language.Language
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.mvp.MvpPresenter

interface LogoutView : MvpPresenter<LogoutPresenter> {

    fun showLoading()
    val user: UserResponse?
    fun showLogoutSuccess()
    fun showLogoutError()
    val language: Language
}
