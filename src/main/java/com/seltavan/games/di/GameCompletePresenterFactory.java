/*
 * Produces a GameCompletePresenter by passing a GameCompleteModel, taken from its provider, to
 * FeatureModule.provideGameCompletePresenter and rejecting a null result.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.gamecomplete.GameCompleteModel;
import com.seltavan.games.module.gamecomplete.GameCompletePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameCompletePresenterFactory implements Factory<GameCompletePresenter> {
    private final FeatureModule module;
    /**
     * A GameCompleteFactory can serve as this provider, since it is a Factory<GameCompleteModel>;
     * any other Provider of that type works too.
     */
    private final Provider<GameCompleteModel> gameCompleteSource;

    public GameCompletePresenterFactory(FeatureModule module, Provider<GameCompleteModel> gameCompleteSource) {
        this.module = module;
        this.gameCompleteSource = gameCompleteSource;
    }

    public static GameCompletePresenterFactory create(FeatureModule module, Provider<GameCompleteModel> gameCompleteSource) {
        return new GameCompletePresenterFactory(module, gameCompleteSource);
    }

    /**
     * Applies the same null check as get() to a model the caller already holds.
     */
    public static GameCompletePresenter provideGameCompletePresenter(FeatureModule module, GameCompleteModel gameCompleteModel) {
        GameCompletePresenter gameCompletePresenter = module.provideGameCompletePresenter(gameCompleteModel);
        Preconditions.checkNotNull(gameCompletePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (GameCompletePresenter) gameCompletePresenter;
    }

    @Override
    public GameCompletePresenter get() {
        // The model is requested from the provider on every call, and then the module is called;
        // this factory caches neither.
        return provideGameCompletePresenter(this.module, this.gameCompleteSource.get());
    }
}
