/*
 * Produces a GlobalLeaderboardPresenter. get() takes a GlobalLeaderboardViewModel from its
 * provider and hands it to FeatureModule.provideGlobalLeaderboardPresenter through the static
 * provideTrackerPresenter, so both paths share one module call and one non-null check.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.score.GlobalLeaderboardPresenter;
import com.seltavan.games.injector.score.GlobalLeaderboardViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerPresenterFactory implements Factory<GlobalLeaderboardPresenter> {
    private final FeatureModule module;
    /**
     * A TrackerFactory can serve as this provider, as it is a Factory<GlobalLeaderboardViewModel>.
     */
    private final Provider<GlobalLeaderboardViewModel> source;

    /**
     * Stores its arguments unchecked, so a null module or provider fails only once get() runs.
     */
    public TrackerPresenterFactory(FeatureModule module, Provider<GlobalLeaderboardViewModel> provider) {
        this.module = module;
        this.source = provider;
    }

    public static TrackerPresenterFactory create(FeatureModule module, Provider<GlobalLeaderboardViewModel> provider) {
        return new TrackerPresenterFactory(module, provider);
    }

    /**
     * Static entry for generated components; a null presenter from provideGlobalLeaderboardPresenter throws
     * NullPointerException.
     */
    public static GlobalLeaderboardPresenter provideTrackerPresenter(FeatureModule module, GlobalLeaderboardViewModel globalLeaderboardViewModel) {
        GlobalLeaderboardPresenter globalLeaderboardPresenter = module.provideGlobalLeaderboardPresenter(globalLeaderboardViewModel);
        Preconditions.checkNotNull(globalLeaderboardPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (GlobalLeaderboardPresenter) globalLeaderboardPresenter;
    }

    @Override
    public GlobalLeaderboardPresenter get() {
        // The view model is fetched before the module is called; if the provider throws, no
        // presenter is built. Nothing is cached between calls.
        return provideTrackerPresenter(this.module, this.source.get());
    }
}
