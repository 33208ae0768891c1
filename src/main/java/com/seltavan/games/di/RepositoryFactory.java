/*
 * get() delegates to the static provideRepository, which asks the module for the BundleService and
 * checks it for null. Each call reaches the module again, so whether callers share one instance
 * depends on the module.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.BundleService;

/**
 * Supplies the BundleService from FeatureModule.provideShopManager. Several other factories here
 * take this type as input.
 */
public final class RepositoryFactory implements dagger.internal.Factory<BundleService> {
    private final FeatureModule module;

    public RepositoryFactory(FeatureModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(FeatureModule module) {
        return new RepositoryFactory(module);
    }

    public static BundleService provideRepository(FeatureModule module) {
        BundleService service = module.provideShopManager();
        // Throws NullPointerException with this message if the module returns null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public BundleService get() {
        return provideRepository(module);
    }
}
