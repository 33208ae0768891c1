/*
 * Supplies a GameLeaderboardDao for Dagger by taking the SeltavanGamesDatabase from the provider
 * and asking DatabaseModule.provideLeaderboardDao for the DAO; unlike the feature factories it is
 * bound to DatabaseModule.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.GameLeaderboardDao;
import com.seltavan.games.room.database.SeltavanGamesDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameDaoFactory implements Factory<GameLeaderboardDao> {
    private final DatabaseModule module;

    private final Provider<SeltavanGamesDatabase> provider;

    public GameDaoFactory(DatabaseModule module, Provider<SeltavanGamesDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GameLeaderboardDao get() {
        // The database is resolved on each call, so the provider's own scoping decides whether
        // DAOs share one database.
        return provideGameDao(module, provider.get());
    }

    public static GameDaoFactory create(DatabaseModule module,
        Provider<SeltavanGamesDatabase> provider) {
        return new GameDaoFactory(module, provider);
    }

    public static GameLeaderboardDao provideGameDao(DatabaseModule instance, SeltavanGamesDatabase database) {
        // A null DAO throws NullPointerException here.
        return Preconditions.checkNotNull(instance.provideLeaderboardDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
