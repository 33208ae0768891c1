/*
 * Abstraction over the request that gives credits to a named user.
 */
package com.seltavan.games.module.sendproductsreview

import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single

interface SendProductsReviewModel {
    fun sendCredits(username: String, credits: Int): Single<UserResponse>
}
