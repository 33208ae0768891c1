/*
 * Supplies a GamePlayDao for Dagger by getting the SeltavanGamesDatabase from the provider and
 * asking DatabaseModule.provideGamePlayDao for the DAO.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.GamePlayDao;
import com.seltavan.games.room.database.SeltavanGamesDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDaoFactory implements Factory<GamePlayDao> {
    private final DatabaseModule module;

    private final Provider<SeltavanGamesDatabase> provider;

    public MessageDaoFactory(DatabaseModule module, Provider<SeltavanGamesDatabase> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GamePlayDao get() {
        // The database is requested every time, so DAO reuse depends only on how the module and
        // provider behave.
        return provideMessageDao(module, provider.get());
    }

    public static MessageDaoFactory create(DatabaseModule module,
        Provider<SeltavanGamesDatabase> provider) {
        return new MessageDaoFactory(module, provider);
    }

    public static GamePlayDao provideMessageDao(DatabaseModule instance, SeltavanGamesDatabase database) {
        // Null from the module throws NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.provideGamePlayDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
