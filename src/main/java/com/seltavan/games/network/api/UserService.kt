/*
 * Declares the calls that read and change the signed-in user; each answers once with a
 * UserResponse.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single
import java.io.File

interface UserService {

    /**
     * The stored user is emitted when loading fails.
     */
    val currentUser: Single<UserResponse>

    /**
     * image is optional; profileImageRemoved is a separate flag sent alongside it.
     */
    fun updateUser(username: String, profileImageRemoved: Boolean, image: File?): Single<UserResponse>

    /**
     * Changes the user's currency.
     */
    fun getUser(currencyCode: String): Single<UserResponse>

    /**
     * Adds the referral code to the user.
     */
    fun fetchUser(referralCode: String): Single<UserResponse>
}
