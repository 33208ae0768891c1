package com.seltavan.games.injector.score;

import dagger.MembersInjector;

/**
 * Static setter for the injected presenter of GlobalLeaderboardFragment.
 */
public final class ScoreMembersInjector implements MembersInjector<GlobalLeaderboardFragment> {
  public static void injectScoreStore(GlobalLeaderboardFragment instance,
      GlobalLeaderboardPresenter scoreStore) {
    instance.presenter = scoreStore;
  }
}
