/*
 * Static setter Dagger uses to store a LeaderboardPresenter in a LeaderboardFragment's
 * leaderboardPresenter field.
 */
package com.seltavan.games.injector.news;

import dagger.MembersInjector;

public abstract class NewsMembersInjector implements MembersInjector<LeaderboardFragment> {
  public static void injectNewsStore(LeaderboardFragment instance, LeaderboardPresenter newsStore) {
    instance.leaderboardPresenter = newsStore;
  }
}
