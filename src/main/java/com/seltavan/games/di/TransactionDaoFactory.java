/*
 * Supplies an InvitesLeaderboardDao for Dagger by getting the SeltavanGamesDatabase from the
 * provider and passing it to DatabaseModule.provideInvitesLeaderboardDao. UserRepositoryFactory in
 * this package takes that DAO type as one of its two inputs.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao;
import com.seltavan.games.room.database.SeltavanGamesDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionDaoFactory implements Factory<InvitesLeaderboardDao> {
    private final DatabaseModule module;

    private final Provider<SeltavanGamesDatabase> provider;

    public TransactionDaoFactory(DatabaseModule module, Provider<SeltavanGamesDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InvitesLeaderboardDao get() {
        // The database is fetched on every call, so this factory itself shares nothing between
        // DAOs.
        return provideTransactionDao(module, provider.get());
    }

    public static TransactionDaoFactory create(DatabaseModule module,
        Provider<SeltavanGamesDatabase> provider) {
        return new TransactionDaoFactory(module, provider);
    }

    public static InvitesLeaderboardDao provideTransactionDao(DatabaseModule instance, SeltavanGamesDatabase database) {
        // Null from the module raises NullPointerException.
        return Preconditions.checkNotNull(instance.provideInvitesLeaderboardDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
