/*
 * Presenter contract for the leaderboard screen, typed to LeaderboardView.
 */
package com.seltavan.games.injector.news

import com.seltavan.games.mvp.MvpPresenter

interface LeaderboardPresenter : MvpPresenter<LeaderboardView>
