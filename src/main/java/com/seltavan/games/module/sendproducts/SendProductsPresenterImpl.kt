/*
 * Routes a Next tap by slider value: any positive amount moves on to review, and zero asks the
 * user to pick credits.
 */
package com.seltavan.games.module.sendproducts

class SendProductsPresenterImpl : SendProductsPresenter {

    private lateinit var sendProductsView: SendProductsView

    override fun attachView(view: SendProductsView) {
        this.sendProductsView = view
    }

    override fun onSendClicked(progress: Int) {
        if (progress > 0) {
            sendProductsView.sendLives()
        } else {
            sendProductsView.showProvideLivesAlert()
        }
    }

    override fun onDestroy() {
    }

}
