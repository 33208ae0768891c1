package com.seltavan.games.injector.notification

import com.seltavan.games.mvp.MvpView

/**
 * Receives raw input from the screen; the screen must be attached first.
 */
interface ReferralCodePresenter : MvpView<ReferralCodeView> {
    fun submitReferralCode(referralCode: String)
}
