package com.seltavan.games.invites

import com.seltavan.games.mvp.MvpView

/**
 * Lets the invites list be reloaded on demand.
 */
interface InvitesPresenter  : MvpView<InvitesView> {
    fun refreshInvites()
}
