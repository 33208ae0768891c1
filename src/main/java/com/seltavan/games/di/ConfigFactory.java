/*
 * get() delegates to the static provideConfig, so code holding only the module can obtain the
 * CurrencyService without a factory instance; each call reaches the module again, since nothing is
 * cached here.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.CurrencyService;

/**
 * Supplies the CurrencyService from FeatureModule.provideCurrencyManager. It has no provider inputs.
 */
public final class ConfigFactory implements dagger.internal.Factory<CurrencyService> {
    private final FeatureModule module;

    public ConfigFactory(FeatureModule module) {
        this.module = module;
    }

    public static ConfigFactory create(FeatureModule module) {
        return new ConfigFactory(module);
    }

    public static CurrencyService provideConfig(FeatureModule module) {
        CurrencyService service = module.provideCurrencyManager();
        // A null from the module throws NullPointerException with this message, so get() never
        // returns null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CurrencyService get() {
        return provideConfig(module);
    }
}
