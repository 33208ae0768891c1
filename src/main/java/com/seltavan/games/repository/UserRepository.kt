/*
 * Updates and reads the user's account on the server as Rx Singles. Every successful response is
 * saved as AppPreferences.currentUser before the same object is emitted. The update path also
 * copies the returned username into the stored referral code. The currentUser fallback emits the
 * stored user on error, which works only after an earlier successful save.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.UserService
import io.reactivex.Single
import java.io.File

class UserRepository : BaseRepository(), UserService {

    init {
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun updateUser(username: String, profileImageRemoved: Boolean, image: File?): Single<UserResponse> =
        RepositoryFactory.provideUserUpdateService()
            .updateUser(AppPreferences.deviceId, username, profileImageRemoved, image)
            .map(UpdateUserMapper::saveUser)

    /**
     * Only this call passes a fallback to onErrorReturn; the other calls here have none.
     */
    override val currentUser: Single<UserResponse> get() =
        RepositoryFactory.provideUserRetryApi()
            .retrieveUser()
            .map(CurrentUserMapper::saveUser)
            .onErrorReturn(FallbackUserMapper::fallback)

    /**
     * Despite the name, this sends a currency update and stores the user that comes back.
     */
    override fun getUser(currencyCode: String): Single<UserResponse> =
        RepositoryFactory.provideCurrencyService()
            .updateCurrency(currencyCode)
            .map(CurrencyUserMapper::saveUser)

    /**
     * This sends the referral code to the server and stores the returned user.
     */
    override fun fetchUser(referralCode: String): Single<UserResponse> =
        RepositoryFactory.provideReferralCodeUpdater()
            .updateReferralCode(referralCode)
            .map(ReferralUserMapper::saveUser)

    /* MAPPERS */

    private object UpdateUserMapper {
        // The username is saved as the referral code, so after a profile update the stored
        // referral code follows the new username.
        fun saveUser(response: UserResponse): UserResponse {
            AppPreferences.currentUser = response
            AppPreferences.referralCode = response.username
            return response
        }
    }

    private object CurrentUserMapper {
        fun saveUser(response: UserResponse): UserResponse {
            AppPreferences.currentUser = response
            return response
        }
    }

    // Falls back to the locally stored user when the request fails
    private object FallbackUserMapper {
        /**
         * If no user was stored before, the !! throws. The Single then fails with a
         * CompositeException of the original error and this NullPointerException.
         */
        fun fallback(throwable: Throwable): UserResponse {
            return AppPreferences.currentUser!!
        }
    }

    private object CurrencyUserMapper {
        fun saveUser(response: UserResponse): UserResponse {
            AppPreferences.currentUser = response
            return response
        }
    }

    private object ReferralUserMapper {
        fun saveUser(response: UserResponse): UserResponse {
            AppPreferences.currentUser = response
            return response
        }
    }
}
