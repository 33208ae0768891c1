/*
 * Submits a referral code, emitting a single UserResponse or an error.
 */
package com.seltavan.games.injector.notification

import com.seltavan.games.model.user.UserResponse

import io.reactivex.Single

interface ReferralModel {
    fun submitReferralCode(referralCode: String): Single<UserResponse>
}
