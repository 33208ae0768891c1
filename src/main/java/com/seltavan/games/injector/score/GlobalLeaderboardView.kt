/*
 * Callbacks through which the presenter fills the user's own row, with null hiding it, and shows
 * the cut-off score.
 */
package com.seltavan.games.injector.score

import com.seltavan.games.mvp.MvpView
import com.seltavan.games.model.game.GameLeaderboardItem

interface GlobalLeaderboardView : MvpView {

    fun showUserLeaderboard(leaderboardScoreItem: GameLeaderboardItem?)

    fun showCutOffScore(cutOffScore: Int)
}
