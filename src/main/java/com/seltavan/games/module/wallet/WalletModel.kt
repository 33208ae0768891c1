/*
 * Source of the wallet's user, fetched as one RxJava emission.
 */
package com.seltavan.games.module.wallet

import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single

interface WalletModel {
    fun fetchUser(): Single<UserResponse>
}
