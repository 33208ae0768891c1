package com.seltavan.games.module.wallet

import com.seltavan.games.model.user.UserResponse
import j.a.r

/**
 * Source of the user record that the wallet screen displays.
 */
interface WalletModel {
    fun fetchUser(): r<UserResponse>
}
