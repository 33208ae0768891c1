/*
 * Builds a HomeRepository from four services. get() resolves a GameService, an EventReporter, a
 * BundleService and a ReviewService from its providers, in that order, and passes them to
 * FeatureModule.provideHomeRepository. A null repository is refused with a NullPointerException on
 * both the instance and the static path.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.home.HomeRepository;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.EventReporter;
import com.seltavan.games.network.api.GameService;
import com.seltavan.games.network.api.ReviewService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeRepository> {
    private final FeatureModule module;
    private final Provider<GameService> firstSource;
    private final Provider<EventReporter> secondSource;
    private final Provider<BundleService> thirdSource;
    /**
     * Queried last in get(); an exception from any earlier provider stops the call before this one
     * is reached.
     */
    private final Provider<ReviewService> fourthSource;

    public HomePresenterFactory(FeatureModule module, Provider<GameService> provider, Provider<EventReporter> provider2, Provider<BundleService> provider3, Provider<ReviewService> provider4) {
        this.module = module;
        this.firstSource = provider;
        this.secondSource = provider2;
        this.thirdSource = provider3;
        this.fourthSource = provider4;
    }

    public static HomePresenterFactory create(FeatureModule module, Provider<GameService> provider, Provider<EventReporter> provider2, Provider<BundleService> provider3, Provider<ReviewService> provider4) {
        return new HomePresenterFactory(module, provider, provider2, provider3, provider4);
    }

    /**
     * Expects its arguments in the provider order, so a caller holding all four services can build
     * the repository without a factory.
     */
    public static HomeRepository provideHomePresenter(FeatureModule module, GameService gameService, EventReporter eventReporter, BundleService bundleService, ReviewService reviewService) {
        HomeRepository homeRepository = module.provideHomeRepository(gameService, eventReporter, bundleService, reviewService);
        Preconditions.checkNotNull(homeRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (HomeRepository) homeRepository;
    }

    @Override
    public HomeRepository get() {
        // Example: if the EventReporter provider throws, the GameService is already resolved, but
        // the BundleService and ReviewService providers are never asked.
        return provideHomePresenter(this.module, this.firstSource.get(), this.secondSource.get(), this.thirdSource.get(), this.fourthSource.get());
    }
}
