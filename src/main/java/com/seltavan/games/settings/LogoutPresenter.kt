/*
 * Receives settings-screen actions and lifecycle events; the interface extends MvpView.
 */
package com.seltavan.games.settings

import com.seltavan.games.mvp.MvpView

interface LogoutPresenter : MvpView {
    fun onLogoutClicked()
    fun onRetryClicked()
    fun onLanguageChanged()
    fun onViewResumed()
    fun onViewDestroyed()
}
