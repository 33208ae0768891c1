/*
 * Builds a GlobalLeaderboardViewModel by passing a GameService from its provider to
 * FeatureModule.provideGameModel, and rejects a null result with a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.score.GlobalLeaderboardViewModel;
import com.seltavan.games.network.api.GameService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<GlobalLeaderboardViewModel> {
    private final FeatureModule module;
    /**
     * Any Provider<GameService> fits; a RepositoryFactory2 is one such Factory.
     */
    private final Provider<GameService> source;

    public TrackerFactory(FeatureModule module, Provider<GameService> provider) {
        this.module = module;
        this.source = provider;
    }

    public static TrackerFactory create(FeatureModule module, Provider<GameService> provider) {
        return new TrackerFactory(module, provider);
    }

    /**
     * Works on a GameService the caller already holds, so no provider is queried; the null check
     * matches get().
     */
    public static GlobalLeaderboardViewModel provideTracker(FeatureModule module, GameService gameService) {
        GlobalLeaderboardViewModel globalLeaderboardViewModel = module.provideGameModel(gameService);
        Preconditions.checkNotNull(globalLeaderboardViewModel, "Cannot return null from a non-@Nullable @Provides method");
        return (GlobalLeaderboardViewModel) globalLeaderboardViewModel;
    }

    @Override
    public GlobalLeaderboardViewModel get() {
        // Queries the provider and calls the module on every request, holding nothing between
        // calls.
        return provideTracker(this.module, this.source.get());
    }
}
