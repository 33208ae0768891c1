package com.seltavan.games.injector.notification

import com.seltavan.games.mvp.MvpPresenter

/**
 * Receives raw input from the screen; the screen must be attached first.
 */
interface ReferralCodePresenter : MvpPresenter<ReferralCodeView> {
    fun submitReferralCode(referralCode: String)
}
