/*
 * Builds a CurrencyPresenter by handing a CurrencyModel from its provider to
 * FeatureModule.provideCurrencyPresenter and refusing a null result.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.profile.CurrencyModel;
import com.seltavan.games.injector.profile.CurrencyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<CurrencyPresenter> {
    private final FeatureModule module;
    /**
     * Any Provider<CurrencyModel> fits here; a DetailsFactory is one, since a Dagger Factory is a
     * Provider.
     */
    private final Provider<CurrencyModel> detailsSource;

    public DetailsPresenterFactory(FeatureModule module, Provider<CurrencyModel> detailsSource) {
        this.module = module;
        this.detailsSource = detailsSource;
    }

    public static DetailsPresenterFactory create(FeatureModule module, Provider<CurrencyModel> detailsSource) {
        return new DetailsPresenterFactory(module, detailsSource);
    }

    /**
     * Applies the same non-null rule as get(), but takes the model directly, so no provider is
     * consulted.
     */
    public static CurrencyPresenter provideDetailsPresenter(FeatureModule module, CurrencyModel currencyModel) {
        CurrencyPresenter detailsPresenter = module.provideCurrencyPresenter(currencyModel);
        Preconditions.checkNotNull(detailsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (CurrencyPresenter) detailsPresenter;
    }

    @Override
    public CurrencyPresenter get() {
        // Queries the provider on each call; this factory stores nothing between calls.
        return provideDetailsPresenter(this.module, this.detailsSource.get());
    }
}
