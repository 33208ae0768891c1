/*
 * View side of the profile screen. The presenter calls these methods to show progress and the
 * loaded user, and to open the remote link.
 */
package com.seltavan.games.injector.chat

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.mvp.MvpView

interface ProfileView : MvpView {

    fun setupListeners()

    fun showProgress(show: Boolean)

    fun showUser(response: UserResponse)

    /**
     * Opens the remote-config ambassador link.
     */
    fun openRemoteUrl()

    /**
     * The profile screen's loader is the one showProgress drives.
     */
    override fun showLoading(loading: Boolean) = showProgress(loading)
}
