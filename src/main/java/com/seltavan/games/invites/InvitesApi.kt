/*
 * Declares a source that delivers the invites response as one asynchronous Single result or an
 * error.
 */
package com.seltavan.games.invites

import com.seltavan.games.model.invite.InvitesResponse
import io.reactivex.Single

interface InvitesApi {
    fun fetchInvites(): Single<InvitesResponse>
}
