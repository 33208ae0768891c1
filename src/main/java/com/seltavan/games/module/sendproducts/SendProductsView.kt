package com.seltavan.games.module.sendproducts

import com.seltavan.games.mvp.MvpPresenter

/**
 * Screen callbacks chosen by the presenter.
 */
interface SendProductsView : MvpPresenter {
    fun sendLives()
    /**
     * Shown when the chosen amount is not above zero.
     */
    fun showProvideLivesAlert()
}
