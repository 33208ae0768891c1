/*
 * Passes the referral code unchanged to UserService.fetchUser and returns that Single with no
 * scheduling added.
 */
package com.seltavan.games.injector.notification

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.UserService

import io.reactivex.Single

class ReferralModelImpl(private val profileManager: UserService) : ReferralModel {

    override fun submitReferralCode(referralCode: String): Single<UserResponse> = profileManager.fetchUser(referralCode)

}
