package com.seltavan.games.module.sendproducts

import com.seltavan.games.mvp.MvpView

/**
 * Presenter for picking an amount to send.
 */
interface SendProductsPresenter : MvpView<SendProductsView> {
    /**
     * Receives the slider value, from 0 up to the available credits.
     */
    fun onSendClicked(progress: Int)
}
