/*
 * Presenter whose attachView and onDestroy do nothing and keep no state.
 */
package com.seltavan.games.injector.news

class LeaderboardPresenterImpl() : LeaderboardPresenter {
    override fun attachView(view: LeaderboardView) = Unit
    override fun onDestroy() = Unit
}
