/*
 * View interface for the invite-contacts screen, extending MvpView without adding methods.
 */
package com.seltavan.games.invitecontacts

import com.seltavan.games.mvp.MvpView

interface InviteContactsView: MvpView
