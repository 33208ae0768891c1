package com.seltavan.games.di;

import com.seltavan.games.network.api.ReviewService;

/**
 * Supplies the ReviewService from FeatureModule.provideSettings, with no other inputs.
 */
public final class SettingsFactory implements g.b.b<ReviewService> {
    private final FeatureModule module;

    public SettingsFactory(FeatureModule module) {
        this.module = module;
    }

    public static SettingsFactory create(FeatureModule module) {
        return new SettingsFactory(module);
    }

    public static ReviewService provideSettings(FeatureModule module) {
        ReviewService service = module.provideSettings();
        g.b.d_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ReviewService get() {
        // Delegates on every call, with no instance kept here.
        return provideSettings(module);
    }
}
