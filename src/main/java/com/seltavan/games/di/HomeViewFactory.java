/*
 * Returns the HomePresenter that FeatureModule.provideHomePresenter builds from a HomeRepository
 * pulled out of its provider, failing fast on null.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.home.HomePresenter;
import com.seltavan.games.module.home.HomeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HomePresenter> {
    private final FeatureModule module;
    /**
     * A HomePresenterFactory can fill this slot, as it is a Factory<HomeRepository>.
     */
    private final Provider<HomeRepository> source;

    public HomeViewFactory(FeatureModule module, Provider<HomeRepository> source) {
        this.module = module;
        this.source = source;
    }

    public static HomeViewFactory create(FeatureModule module, Provider<HomeRepository> source) {
        return new HomeViewFactory(module, source);
    }

    /**
     * Usable without an instance; null handling is identical to get().
     */
    public static HomePresenter provideHomeView(FeatureModule module, HomeRepository homeRepository) {
        HomePresenter homeView = module.provideHomePresenter(homeRepository);
        Preconditions.checkNotNull(homeView, "Cannot return null from a non-@Nullable @Provides method");
        return (HomePresenter) homeView;
    }

    @Override
    public HomePresenter get() {
        // Asks the provider for a repository on every call before reaching the module; nothing is
        // cached here.
        return provideHomeView(this.module, this.source.get());
    }
}
