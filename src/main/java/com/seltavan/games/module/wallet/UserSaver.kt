/*
 * An RxJava mapping function that stores each user it gets in AppPreferences.currentUser and
 * passes the same object on unchanged.
 */
package com.seltavan.games.module.wallet

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import io.reactivex.functions.Function

internal class UserSaver : Function<UserResponse, UserResponse> {

    companion object {
        /**
         * One shared instance; the class holds no state of its own.
         */
        internal val instance: UserSaver = UserSaver()
    }

    override fun apply(user: UserResponse): UserResponse {
        return saveUser(user)
    }

    private fun saveUser(user: UserResponse): UserResponse {
        AppPreferences.currentUser = user
        return user
    }
}
