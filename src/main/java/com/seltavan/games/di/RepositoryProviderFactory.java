/*
 * Supplies the LeaderboardEntityMapper returned by DatabaseModule.provideEntityMapper, which takes
 * no inputs, and turns a null return into a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProviderFactory implements Factory<LeaderboardEntityMapper> {
    /**
     * The only state; every get() calls provideEntityMapper on it again, as this factory caches
     * nothing.
     */
    private final DatabaseModule component;

    public RepositoryProviderFactory(DatabaseModule component) {
        this.component = component;
    }

    public static RepositoryProviderFactory create(DatabaseModule component) {
        return new RepositoryProviderFactory(component);
    }

    /**
     * Static form of get(), usable without a factory instance, with the same null check.
     */
    public static LeaderboardEntityMapper provideRepository(DatabaseModule component) {
        LeaderboardEntityMapper leaderboardEntityMapper = component.provideEntityMapper();
        Preconditions.checkNotNull(leaderboardEntityMapper, "Cannot return null from a non-@Nullable @Provides method");
        return leaderboardEntityMapper;
    }

    @Override
    public LeaderboardEntityMapper get() {
        return provideRepository(this.component);
    }
}
