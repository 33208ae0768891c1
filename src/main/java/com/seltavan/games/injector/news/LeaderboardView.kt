/*
 * View contract whose showError override only forwards to MvpView's default.
 */
package com.seltavan.games.injector.news

import com.seltavan.games.mvp.MvpView

interface LeaderboardView : MvpView {
    override fun showError(code: String, message: String) {
        super.showError(code, message)
    }
}
