/*
 * Contract for the presenter that submits a credit transfer.
 */
package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.mvp.MvpPresenter

interface SendProductsReviewPresenter : MvpPresenter<SendProductsReviewView> {
    fun sendLives(username: String, credits: Int)
}
