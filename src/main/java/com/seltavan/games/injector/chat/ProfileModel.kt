/*
 * Contract for fetching the current user as a one-shot RxJava Single.
 */
package com.seltavan.games.injector.chat

import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single

interface ProfileModel {

    /**
     * Emits the current user from the profile service.
     */
    fun fetchUser(): Single<UserResponse>
}
