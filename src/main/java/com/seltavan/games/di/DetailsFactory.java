/*
 * Resolves a CurrencyService and then a UserService from its two providers on every get(), and
 * passes them to the module, whose result must be non-null.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.profile.CurrencyModel;
import com.seltavan.games.network.api.CurrencyService;
import com.seltavan.games.network.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger binding producing a CurrencyModel from a CurrencyService and a UserService through
 * FeatureModule.provideCurrencyModel.
 */
public final class DetailsFactory implements Factory<CurrencyModel> {
    private final FeatureModule module;
    /**
     * Always resolved before secondSource, because Java evaluates the arguments in get() from left
     * to right.
     */
    private final Provider<CurrencyService> firstSource;
    private final Provider<UserService> secondSource;

    public DetailsFactory(FeatureModule module, Provider<CurrencyService> provider, Provider<UserService> provider2) {
        this.module = module;
        this.firstSource = provider;
        this.secondSource = provider2;
    }

    public static DetailsFactory create(FeatureModule module, Provider<CurrencyService> provider, Provider<UserService> provider2) {
        return new DetailsFactory(module, provider, provider2);
    }

    /**
     * Works on services that are already resolved, so a caller holding them needs no factory or
     * providers; the null check matches the one get() applies.
     */
    public static CurrencyModel provideDetails(FeatureModule module, CurrencyService currencyService, UserService userService) {
        CurrencyModel details = module.provideCurrencyModel(currencyService, userService);
        Preconditions.checkNotNull(details, "Cannot return null from a non-@Nullable @Provides method");
        return (CurrencyModel) details;
    }

    @Override
    public CurrencyModel get() {
        // Example: if the CurrencyService provider throws, the UserService provider is never asked
        // and the module is not reached.
        return provideDetails(this.module, this.firstSource.get(), this.secondSource.get());
    }
}
