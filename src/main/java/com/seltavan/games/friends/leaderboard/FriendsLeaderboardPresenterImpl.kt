/*
 * Sits between the view and the model, moving model streams onto the io scheduler and delivering
 * them on the main thread. Loading-state and refresh subscriptions are collected in disposables,
 * which onDestroy clears after resetting the model. The view is lateinit, so attachView has to run
 * before showRank, showMyItem or login. refresh only runs when connected, and on success clears
 * the all-pages-fetched flag so the data source fetches again.
 */
package com.seltavan.games.friends.leaderboard

import android.annotation.SuppressLint
import androidx.paging.PagedList
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FriendsLeaderboardPresenterImpl(private val friendsLeaderboardModel: FriendsLeaderboardModel) : BasePresenter(),
  FriendsLeaderboardPresenter {

  private lateinit var friendsLeaderboardView: FriendsLeaderboardView
  private val disposables = CompositeDisposable()

  /**
   * Until this runs, any method that touches the view throws UninitializedPropertyAccessException.
   */
  override fun attachView(view: FriendsLeaderboardView) {
    friendsLeaderboardView = view
  }

  override fun observeFriends(): Observable<PagedList<FriendsLeaderboardItem>> {
    return friendsLeaderboardModel.observeFriends()
      .doOnComplete { observeLoadingState() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun challengeFriend(leaderboardItem: FriendsLeaderboardItem) {
    MixpanelTracker.trackChallengeFriend()
    friendsLeaderboardModel.sendChallenge(leaderboardItem)
  }

  override fun showRank() {
    friendsLeaderboardView.setRank(friendsLeaderboardModel.rank)
  }

  /**
   * The subscription is registered as soon as someone subscribes, so onDestroy disposes it even if
   * the caller keeps no handle.
   */
  override fun observeLoadingState(): Observable<LoadState> = friendsLeaderboardModel.observeLoadingState()
    .doOnSubscribe { disposables.add(it) }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

  override fun onDestroy() {
    friendsLeaderboardModel.onDestroy()
    disposables.clear()
  }

  override fun showMyItem() = friendsLeaderboardView.setMyItem(friendsLeaderboardModel.myItem)

  @SuppressLint("CheckResult")
  override fun refresh() {
    // When offline nothing happens: no state is emitted and the flag below stays as it was.
    if (ViewUtils.isNetworkConnected()) {
      // Only a completed refresh clears the flag; the data source returns early from every fetch
      // while it is set. Errors are swallowed and leave it unchanged.
      friendsLeaderboardModel.refreshCompletable
        .doOnSubscribe { disposables.add(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete {
          // Re-create the friends and loading state streams
          observeFriends()
          observeLoadingState()
        }
        .subscribe({
          // Mark the leaderboard pages as not fully fetched
          AppPreferences.friendsUserLeaderboardAllPagesFetched = false
        }, {
          // Silent error
        })
    }
  }

  @SuppressLint("CheckResult")
  override fun login(
    user: FirebaseUser,
    facebookId: String,
    facebookAccessToken: String?,
    provider: String
  ) {
    // The loading indicator is shown on subscribe and hidden in doFinally, which runs after both
    // success and error.
    friendsLeaderboardModel.authenticate(user, facebookId, facebookAccessToken, provider)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { friendsLeaderboardView.showLoading(true) }
      .doFinally {
        friendsLeaderboardView.showLoading(false)
      }
      .subscribe({
        // Reports the name of the first Firebase auth provider, or "FIREBASE" when the list is
        // null or empty, e.g. an empty list gives "FIREBASE".
        MixpanelTracker.trackAuthentication(
          it.user.id,
          if (!it.user.firebaseAuthProviders.isNullOrEmpty())
            it.user.firebaseAuthProviders.firstOrNull()?.name
          else
            "FIREBASE"
        )
        // Called only after the tracking call above has returned.
        friendsLeaderboardView.onLoggedIn()
      }, { error ->
        showError(error, friendsLeaderboardView)
      })
  }
}
