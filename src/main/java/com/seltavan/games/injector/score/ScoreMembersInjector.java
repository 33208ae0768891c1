/*
 * Static setter that writes the given GlobalLeaderboardPresenter into a
 * GlobalLeaderboardFragment's globalLeaderboardPresenter field, overwriting any earlier value.
 */
package com.seltavan.games.injector.score;

import dagger.MembersInjector;

public abstract class ScoreMembersInjector implements MembersInjector<GlobalLeaderboardFragment> {
  public static void injectScoreStore(GlobalLeaderboardFragment instance,
      GlobalLeaderboardPresenter scoreStore) {
    instance.globalLeaderboardPresenter = scoreStore;
  }
}
