/*
 * Invite-contacts presenter built on BasePresenter; attachView and onDestroy have empty bodies, so
 * no view is held.
 */
package com.seltavan.games.invitecontacts

import com.seltavan.games.base.BasePresenter

class InviteContactsPresenterImpl(inviteContactsModel: InviteContactsModel): BasePresenter(), InviteContactsPresenter {

    override fun attachView(view: InviteContactsView) {}

    override fun onDestroy() {}

}
