/*
 * Contract for the send screen's presenter, which decides what a Next tap does.
 */
package com.seltavan.games.module.sendproducts

import com.seltavan.games.mvp.MvpPresenter

interface SendProductsPresenter : MvpPresenter<SendProductsView> {
    fun onSendClicked(progress: Int)
}
