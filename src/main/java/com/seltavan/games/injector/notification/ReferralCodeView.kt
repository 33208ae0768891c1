package com.seltavan.games.injector.notification

import com.seltavan.games.mvp.MvpPresenter

/**
 * Callbacks the referral presenter uses to report results back to the screen.
 */
interface ReferralCodeView : MvpPresenter {
    fun showEmptyCodeError()
    fun onReferralCodeSaved()
}
