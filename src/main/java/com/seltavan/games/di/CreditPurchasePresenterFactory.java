/*
 * Takes a CreditPurchaseModel from its provider and passes it to
 * FeatureModule.provideCreditPurchasePresenter. get() fetches the model on every call and
 * delegates to the static provideCreditPurchasePresenter, which does the module call and the null
 * check. This class caches neither the model nor the presenter.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.creditpurchase.CreditPurchaseModel;
import com.seltavan.games.module.creditpurchase.CreditPurchasePresenter;

public final class CreditPurchasePresenterFactory implements dagger.internal.Factory<CreditPurchasePresenter> {
    private final FeatureModule module;
    /**
     * Resolved only when get() runs, so no model is created when the factory is built.
     */
    private final javax.inject.Provider<CreditPurchaseModel> creditPurchaseProvider;

    public CreditPurchasePresenterFactory(FeatureModule module,
                                          javax.inject.Provider<CreditPurchaseModel> creditPurchaseProvider) {
        this.module = module;
        this.creditPurchaseProvider = creditPurchaseProvider;
    }

    public static CreditPurchasePresenterFactory create(FeatureModule module,
                                                        javax.inject.Provider<CreditPurchaseModel> creditPurchaseProvider) {
        return new CreditPurchasePresenterFactory(module, creditPurchaseProvider);
    }

    public static CreditPurchasePresenter provideCreditPurchasePresenter(FeatureModule module,
                                                                         CreditPurchaseModel creditPurchase) {
        CreditPurchasePresenter presenter = module.provideCreditPurchasePresenter(creditPurchase);
        // Fails with NullPointerException and this message if the module returns null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public CreditPurchasePresenter get() {
        return provideCreditPurchasePresenter(module, creditPurchaseProvider.get());
    }
}
