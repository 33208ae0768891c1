/*
 * Marks a repository as ApiMarker and injects dependencies on creation, but it declares no
 * operations.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.network.api.ApiMarker

class SessionRepository : BaseRepository(), ApiMarker {

  init {
    SeltavanGamesApplication.instance?.appComponent?.inject(this)
  }

}
