/*
 * Supplies a CreditPurchaseService from FeatureModule.provideReviewManager; get() forwards to the
 * static provideStore. CreditPurchaseFactory takes this type through its provider.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.CreditPurchaseService;

public final class StoreFactory implements dagger.internal.Factory<CreditPurchaseService> {
    private final FeatureModule module;

    public StoreFactory(FeatureModule module) {
        this.module = module;
    }

    public static StoreFactory create(FeatureModule module) {
        return new StoreFactory(module);
    }

    public static CreditPurchaseService provideStore(FeatureModule module) {
        CreditPurchaseService service = module.provideReviewManager();
        // Throws NullPointerException with this message if the module returns null, so get() never
        // yields null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public CreditPurchaseService get() {
        return provideStore(module);
    }
}
