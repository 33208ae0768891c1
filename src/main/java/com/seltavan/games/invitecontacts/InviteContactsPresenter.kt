package com.seltavan.games.invitecontacts

import com.seltavan.games.mvp.MvpView

/**
 * Its view type is InviteContactsView.
 */
interface InviteContactsPresenter: MvpView<InviteContactsView>
