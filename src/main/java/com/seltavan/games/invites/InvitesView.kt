package com.seltavan.games.invites

import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.mvp.MvpPresenter

/**
 * Receives the fetched invites to display.
 */
interface InvitesView : MvpPresenter {
    fun showInvites(data: InvitesResponse)
}
