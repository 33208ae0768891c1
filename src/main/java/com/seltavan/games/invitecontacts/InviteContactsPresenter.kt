/*
 * Ties the invite-contacts presenter to InviteContactsView through the generic MvpPresenter
 * contract.
 */
package com.seltavan.games.invitecontacts

import com.seltavan.games.mvp.MvpPresenter

interface InviteContactsPresenter: MvpPresenter<InviteContactsView>
