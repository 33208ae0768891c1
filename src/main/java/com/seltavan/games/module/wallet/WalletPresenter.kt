/*
 * Presenter contract whose loadWallet reloads the user into the attached WalletView.
 */
package com.seltavan.games.module.wallet

import com.seltavan.games.mvp.MvpPresenter

interface WalletPresenter : MvpPresenter<WalletView> {
    fun loadWallet()
}
