package com.seltavan.games.invitecontacts

import com.seltavan.games.mvp.MvpPresenter

/**
 * The presenter side of the contacts invite screen.
 */
interface InviteContactsView: MvpPresenter
