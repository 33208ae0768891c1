/*
 * Static setters that assign a FriendsLeaderboardFragment's presenter and the FirebaseAuthHelper
 * it keeps as firebaseAuthRepository; each overwrites any earlier value without checks.
 */
package com.seltavan.games.friends.leaderboard;

import com.seltavan.games.firebase.FirebaseAuthHelper;

import dagger.MembersInjector;

public abstract class GameMembersInjectorTwo implements MembersInjector<FriendsLeaderboardFragment> {
  public static void injectHelper(FriendsLeaderboardFragment instance,
      FriendsLeaderboardPresenter helper) {
    instance.friendsLeaderboardPresenter = helper;
  }

  public static void injectTracker(FriendsLeaderboardFragment instance,
      FirebaseAuthHelper tracker) {
    instance.firebaseAuthRepository = tracker;
  }
}
