/*
 * Callbacks the send presenter uses to move on or to warn about an empty selection.
 */
package com.seltavan.games.module.sendproducts

import com.seltavan.games.mvp.MvpView

interface SendProductsView : MvpView {
    fun setupViews()
    fun sendLives()
    fun showProvideLivesAlert()
}
