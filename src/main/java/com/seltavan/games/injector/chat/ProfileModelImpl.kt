/*
 * Supplies the profile user by returning the UserService's currentUser Single unchanged, adding no
 * caching or threading.
 */
package com.seltavan.games.injector.chat

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.UserService
import io.reactivex.Single

class ProfileModelImpl(private val profileManager: UserService) : ProfileModel {

    override fun fetchUser(): Single<UserResponse> {
        return profileManager.currentUser
    }
}
