/*
 * Hands out the SeltavanGamesDatabase that DatabaseModule.provideDatabase returns, with no other
 * inputs.
 */
package com.seltavan.games.di;

import com.seltavan.games.room.database.SeltavanGamesDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger binding from DatabaseModule that supplies the SeltavanGamesDatabase.
 */
public final class DatabaseFactory implements Factory<SeltavanGamesDatabase> {
    /**
     * Kept for the factory's lifetime; every get() calls provideDatabase on it again, because this
     * class caches nothing.
     */
    private final DatabaseModule component;

    /**
     * The arguments are not checked here, so a null module fails with NullPointerException only
     * when get() is first called.
     */
    public DatabaseFactory(DatabaseModule component) {
        this.component = component;
    }

    public static DatabaseFactory create(DatabaseModule component) {
        return new DatabaseFactory(component);
    }

    /**
     * A null database from provideDatabase throws NullPointerException.
     */
    public static SeltavanGamesDatabase provideDatabase(DatabaseModule component) {
        SeltavanGamesDatabase database = component.provideDatabase();
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public SeltavanGamesDatabase get() {
        return provideDatabase(this.component);
    }
}
