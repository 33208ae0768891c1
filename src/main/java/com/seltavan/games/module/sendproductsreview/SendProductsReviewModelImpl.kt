/*
 * Passes the username and credit count straight to the bundle service's gift request and returns
 * its Single unchanged.
 */
package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.BundleService
import io.reactivex.Single

class SendProductsReviewModelImpl(private val creditManager: BundleService) : SendProductsReviewModel {
    override fun sendCredits(username: String, credits: Int): Single<UserResponse> {
        return creditManager.getUserForGift(username, credits)
    }
}
