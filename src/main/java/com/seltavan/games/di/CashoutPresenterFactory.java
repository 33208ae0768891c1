/*
 * Supplies a CashOutModel for Dagger by calling the argument-free
 * FeatureModule.provideCashOutModel on every get(), rejecting null.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.cashout.CashOutModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashoutPresenterFactory implements Factory<CashOutModel> {
    private final FeatureModule module;

    public CashoutPresenterFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public CashOutModel get() {
        // Nothing is stored, so each call reaches the module again and returns whatever it gives.
        return provideCashoutPresenter(module);
    }

    public static CashoutPresenterFactory create(FeatureModule module) {
        return new CashoutPresenterFactory(module);
    }

    public static CashOutModel provideCashoutPresenter(FeatureModule instance) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideCashOutModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
