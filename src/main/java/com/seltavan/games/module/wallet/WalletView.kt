/*
 * View contract that builds the screen, then shows a fetched user's wallet.
 */
package com.seltavan.games.module.wallet

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.mvp.MvpView

interface WalletView : MvpView {
    fun setupViews()
    fun showUser(user: UserResponse)
}
