/*
 * View contract for setting up the screen and showing the current user's row with the leaderboard
 * currency.
 */
package com.seltavan.games.module.inviteleaderboard

import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.mvp.MvpView

interface InvitesLeaderboardView : MvpView {
    fun setupViews()
    fun showUserItem(item: InvitesLeaderboardItem?, invitesLeaderboardCurrency: String)
}
