/*
 * Supplies the LivesPurchaseService from FeatureModule.provideEarningManager; get() forwards to
 * the static provideSession. CombinedRepositoryFactory and DataSourceFactory take this type as
 * their second input.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.LivesPurchaseService;

public final class SessionFactory implements dagger.internal.Factory<LivesPurchaseService> {
    private final FeatureModule module;

    public SessionFactory(FeatureModule module) {
        this.module = module;
    }

    public static SessionFactory create(FeatureModule module) {
        return new SessionFactory(module);
    }

    public static LivesPurchaseService provideSession(FeatureModule module) {
        LivesPurchaseService service = module.provideEarningManager();
        // Throws NullPointerException with this message if the module returns null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public LivesPurchaseService get() {
        return provideSession(module);
    }
}
