package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.authentication.LoginResponse
import com.seltavan.games.model.authentication.LogoutSuccessResponse
import com.seltavan.games.provider.network.ApiUseCaseFactory
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.network.api.AuthService
import j.a.r

class AuthRepository : BaseRepository(), AuthService {

  init {
    // Injection happens only when the application instance and its component exist, and is skipped
    // silently otherwise.
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

  override fun login(email: String?,
                     firebaseUserId: String,
                     facebookId: String,
                     displayName: String?,
                     provider: String): r<LoginResponse> =
      ApiUseCaseFactory.login().execute(
          AppPreferences.deviceId,
          email, firebaseUserId,
          facebookId,
          displayName,
          provider,
          // Only send a stored user id when one has been saved
          if (AppPreferences.authUserId > 0) AppPreferences.authUserId else null
      ).b {
        // Each response is passed on unchanged, so callers get exactly what the login call
        // produced.
        it
      }

  override fun logout(): r<LogoutSuccessResponse> =
      ApiUseCaseFactory.logout()
          .execute()
          .b {
            // The logout result is likewise passed on without change.
            it
          }

}
