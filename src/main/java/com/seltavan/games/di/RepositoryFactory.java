package com.seltavan.games.di;

import com.seltavan.games.network.api.BundleService;

/**
 * Supplies the BundleService from FeatureModule.provideRepository. Several other factories here
 * take this type as input.
 */
public final class RepositoryFactory implements g.b.b<BundleService> {
    private final FeatureModule module;

    public RepositoryFactory(FeatureModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(FeatureModule module) {
        return new RepositoryFactory(module);
    }

    public static BundleService provideRepository(FeatureModule module) {
        BundleService service = module.provideRepository();
        g.b.d_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public BundleService get() {
        // Delegates on every call, and no instance is kept.
        return provideRepository(module);
    }
}
