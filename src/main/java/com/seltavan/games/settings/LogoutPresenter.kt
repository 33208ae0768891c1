package com.seltavan.games.settings

import com.seltavan.games.mvp.MvpPresenter

/**
 * Lifecycle and click events that the settings screen forwards to its presenter.
 */
interface LogoutPresenter : MvpPresenter {
    fun onLogoutClicked()
    fun onRetryClicked()
    fun onLanguageChanged()
    fun onViewResumed()
    fun onViewDestroyed()
}
