package com.seltavan.games.invites

import com.seltavan.games.model.invite.InvitesResponse
import j.a.r

/**
 * Source of invites, delivered through an observable stream.
 */
interface InvitesApi {
    fun fetchInvites(): r<InvitesResponse>
}
