/*
 * get() forwards to the static provideSettings, so the ReviewService can be obtained with or
 * without a factory instance; every call asks the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.ReviewService;

/**
 * Supplies the ReviewService from FeatureModule.provideShopManagerModel, with no other inputs.
 */
public final class SettingsFactory implements dagger.internal.Factory<ReviewService> {
    private final FeatureModule module;

    public SettingsFactory(FeatureModule module) {
        this.module = module;
    }

    public static SettingsFactory create(FeatureModule module) {
        return new SettingsFactory(module);
    }

    public static ReviewService provideSettings(FeatureModule module) {
        ReviewService service = module.provideShopManagerModel();
        // A null from the module throws NullPointerException with this message rather than being
        // returned.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ReviewService get() {
        return provideSettings(module);
    }
}
