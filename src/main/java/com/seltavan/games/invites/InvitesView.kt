/*
 * View contract that receives an invites response to display, which may be null.
 */
package com.seltavan.games.invites

import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.mvp.MvpView

interface InvitesView : MvpView {
    fun showInvites(data: InvitesResponse?)
}
