/*
 * Turns a CreditPurchaseService into a CreditPurchaseModel through
 * FeatureModule.provideCreditPurchaseModel. The provider is read only inside get(), which then
 * hands the service to the static provideCreditPurchase; that method calls the module and checks
 * the result for null. The model produced is the same type CreditPurchasePresenterFactory takes as
 * input.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.creditpurchase.CreditPurchaseModel;
import com.seltavan.games.network.api.CreditPurchaseService;

public final class CreditPurchaseFactory implements dagger.internal.Factory<CreditPurchaseModel> {
    private final FeatureModule module;
    private final javax.inject.Provider<CreditPurchaseService> storeProvider;

    public CreditPurchaseFactory(FeatureModule module,
                                 javax.inject.Provider<CreditPurchaseService> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static CreditPurchaseFactory create(FeatureModule module,
                                               javax.inject.Provider<CreditPurchaseService> storeProvider) {
        return new CreditPurchaseFactory(module, storeProvider);
    }

    public static CreditPurchaseModel provideCreditPurchase(FeatureModule module,
                                                            CreditPurchaseService store) {
        CreditPurchaseModel model = module.provideCreditPurchaseModel(store);
        // A null model triggers NullPointerException with this message rather than being returned.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public CreditPurchaseModel get() {
        return provideCreditPurchase(module, storeProvider.get());
    }
}
