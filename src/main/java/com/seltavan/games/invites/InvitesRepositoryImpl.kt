/*
 * Loads the user's invites from the service and, when offline at the moment a response arrives,
 * swaps in the invites stored in preferences.
 */
package com.seltavan.games.invites

import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.network.api.InvitesService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import io.reactivex.Single

class InvitesRepositoryImpl constructor(
        private val invitesManager: InvitesService) : InvitesApi {

    override fun fetchInvites(): Single<InvitesResponse> {
        // Connectivity is checked only after a successful emission, so errors pass through; the !!
        // throws if nothing is stored.
        return invitesManager.getInvites().map {
            // Fall back to the stored invites when offline
            if (!ViewUtils.isNetworkConnected()) AppPreferences.getUserInvites()!! else it
        }
    }

}
