/*
 * Wraps the login and logout network calls behind AuthService and returns each server reply as an
 * RxJava Single. Login adds the stored device id, and the stored user id when one exists, to the
 * caller's values. Logout sends nothing extra.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.network.api.AuthService
import io.reactivex.Single

class AuthRepository : BaseRepository(), AuthService {

  /**
   * The safe calls skip injection without error when the application instance or its component is
   * still null.
   */
  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  /**
   * The device id is read from preferences on every call, and the map hands the login response on
   * unchanged.
   */
  override fun login(countryCode: String?,
                     firebaseUserId: String,
                     facebookId: String,
                     email: String?,
                     provider: String): Single<LoginResponse> =
      RepositoryFactory.provideLoginApi().login(
          AppPreferences.deviceId,
          countryCode, firebaseUserId,
          facebookId,
          email,
          provider,
          // Only send a stored user id when one has been saved
          if (AppPreferences.authUserId > 0) AppPreferences.authUserId else null
      ).map {
        it
      }

  override fun logout(): Single<LogoutSuccessResponse> =
      RepositoryFactory.provideLogoutApi()
          .logout()
          .map {
            it
          }

}
