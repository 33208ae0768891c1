/*
 * Dagger factory that builds a FriendsLeaderboardDao by passing the database from its provider to
 * DatabaseModule.provideFriendsLeaderboardDao. get() resolves the database again on each call and
 * keeps no DAO of its own.
 */
package com.seltavan.games.di.module;

import com.seltavan.games.di.DatabaseModule;
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao;
import com.seltavan.games.room.database.SeltavanGamesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendsLeaderboardDaoFactory implements Factory<FriendsLeaderboardDao> {
  private final DatabaseModule module;

  private final Provider<SeltavanGamesDatabase> databaseProvider;

  public FriendsLeaderboardDaoFactory(DatabaseModule module,
      Provider<SeltavanGamesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FriendsLeaderboardDao get() {
    // The provider is queried here rather than in the constructor, so the database is obtained
    // only when a DAO is requested.
    return provideDao(module, databaseProvider.get());
  }

  public static FriendsLeaderboardDaoFactory create(DatabaseModule module,
      Provider<SeltavanGamesDatabase> databaseProvider) {
    return new FriendsLeaderboardDaoFactory(module, databaseProvider);
  }

  public static FriendsLeaderboardDao provideDao(DatabaseModule instance,
      SeltavanGamesDatabase database) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideFriendsLeaderboardDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
