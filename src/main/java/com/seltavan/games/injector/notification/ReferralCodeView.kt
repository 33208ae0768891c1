/*
 * Screen callbacks the referral presenter drives, plus view setup.
 */
package com.seltavan.games.injector.notification

import com.seltavan.games.mvp.MvpView

interface ReferralCodeView : MvpView {
    fun showEmptyCodeError()
    fun onReferralCodeSaved()
    fun setupViews()
}
