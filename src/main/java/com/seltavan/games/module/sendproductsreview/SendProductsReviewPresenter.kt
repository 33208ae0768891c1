package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.mvp.MvpView

/**
 * Presenter for confirming and sending a transfer.
 */
interface SendProductsReviewPresenter : MvpView<SendProductsReviewView> {
    /**
     * Starts the send; result reaches the view.
     */
    fun sendLives(username: String, credits: Int)
}
