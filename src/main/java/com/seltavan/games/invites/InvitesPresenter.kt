/*
 * Presenter contract bound to InvitesView that adds a single call to refresh invites.
 */
package com.seltavan.games.invites

import com.seltavan.games.mvp.MvpPresenter

interface InvitesPresenter  : MvpPresenter<InvitesView> {
    fun refreshInvites()
}
