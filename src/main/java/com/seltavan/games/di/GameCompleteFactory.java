/*
 * Assembles a GameCompleteModel from four dependencies. get() resolves a GameService, a
 * BundleService, a GamePlayDao and a GameRatingService from their providers, in that order, and
 * hands them to FeatureModule.provideGameCompleteModel. A null model is rejected with a
 * NullPointerException on both the instance and the static path.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.GamePlayDao;
import com.seltavan.games.module.gamecomplete.GameCompleteModel;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.GameRatingService;
import com.seltavan.games.network.api.GameService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameCompleteFactory implements Factory<GameCompleteModel> {
    private final FeatureModule module;
    private final Provider<GameService> firstSource;
    private final Provider<BundleService> secondSource;
    private final Provider<GamePlayDao> thirdSource;
    /**
     * Resolved last, so a failure in any earlier provider means this one is never queried.
     */
    private final Provider<GameRatingService> fourthSource;

    /**
     * Providers are stored as given, without null checks, so a missing one fails only when get()
     * reaches it.
     */
    public GameCompleteFactory(FeatureModule module, Provider<GameService> provider, Provider<BundleService> provider2, Provider<GamePlayDao> provider3, Provider<GameRatingService> provider4) {
        this.module = module;
        this.firstSource = provider;
        this.secondSource = provider2;
        this.thirdSource = provider3;
        this.fourthSource = provider4;
    }

    public static GameCompleteFactory create(FeatureModule module, Provider<GameService> provider, Provider<BundleService> provider2, Provider<GamePlayDao> provider3, Provider<GameRatingService> provider4) {
        return new GameCompleteFactory(module, provider, provider2, provider3, provider4);
    }

    /**
     * Takes resolved instances in the same order as the providers, letting a caller build the
     * model without a factory.
     */
    public static GameCompleteModel provideGameComplete(FeatureModule module, GameService gameService, BundleService bundleService, GamePlayDao gamePlayDao, GameRatingService gameRatingService) {
        GameCompleteModel gameCompleteModel = module.provideGameCompleteModel(gameService, bundleService, gamePlayDao, gameRatingService);
        Preconditions.checkNotNull(gameCompleteModel, "Cannot return null from a non-@Nullable @Provides method");
        return (GameCompleteModel) gameCompleteModel;
    }

    @Override
    public GameCompleteModel get() {
        // Example: if the BundleService provider throws, the GameService has already been
        // resolved, while the GamePlayDao and GameRatingService providers are never asked.
        return provideGameComplete(this.module, this.firstSource.get(), this.secondSource.get(), this.thirdSource.get(), this.fourthSource.get());
    }
}
