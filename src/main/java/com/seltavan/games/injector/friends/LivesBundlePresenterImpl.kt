/*
 * Presenter with empty attachView and onDestroy; it keeps no reference to the view.
 */
package com.seltavan.games.injector.friends

import com.seltavan.games.base.BasePresenter

class LivesBundlePresenterImpl() : BasePresenter(), LivesBundlePresenter {
    override fun attachView(view: LivesBundleView) {

    }

    override fun onDestroy() {

    }
}
