/*
 * Supplies the wallet's user by returning the current-user Single from the injected UserService,
 * unchanged.
 */
package com.seltavan.games.module.wallet

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.UserService
import io.reactivex.Single

class ProfileWalletModel(private val profileManager: UserService) : WalletModel {

    override fun fetchUser(): Single<UserResponse> {
        return profileManager.currentUser
    }

}
