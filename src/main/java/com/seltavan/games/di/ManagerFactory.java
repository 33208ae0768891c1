/*
 * Supplies the GameRatingService returned by FeatureModule.provideGameRatingManager, which needs
 * no inputs. A null return becomes a NullPointerException rather than an injected null.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.GameRatingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<GameRatingService> {
    private final FeatureModule module;

    public ManagerFactory(FeatureModule module) {
        this.module = module;
    }

    public static ManagerFactory create(FeatureModule module) {
        return new ManagerFactory(module);
    }

    /**
     * Static form of get(), callable without a factory, with the same null check.
     */
    public static GameRatingService provideManager(FeatureModule module) {
        GameRatingService gameRatingService = module.provideGameRatingManager();
        Preconditions.checkNotNull(gameRatingService, "Cannot return null from a non-@Nullable @Provides method");
        return (GameRatingService) gameRatingService;
    }

    @Override
    public GameRatingService get() {
        // Calls the module on every request, since nothing is kept here.
        return provideManager(this.module);
    }
}
