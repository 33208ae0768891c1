/*
 * Supplies a LeaderboardPresenter by calling the argument-free
 * FeatureModule.provideLeaderboardPresenter and rejecting null.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.news.LeaderboardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkHelperFactory implements Factory<LeaderboardPresenter> {
    private final FeatureModule module;

    public NetworkHelperFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public LeaderboardPresenter get() {
        // No provider is involved, so each call is one module call plus the null check.
        return provideNetworkHelper(module);
    }

    public static NetworkHelperFactory create(FeatureModule module) {
        return new NetworkHelperFactory(module);
    }

    public static LeaderboardPresenter provideNetworkHelper(FeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideLeaderboardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
