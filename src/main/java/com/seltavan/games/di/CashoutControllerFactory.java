/*
 * Supplies a CashOutPresenter for Dagger by getting a CashOutModel from the provider and passing
 * it to FeatureModule.provideCashOutPresenter; a null result throws instead of being returned.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.cashout.CashOutModel;
import com.seltavan.games.module.cashout.CashOutPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CashoutControllerFactory implements Factory<CashOutPresenter> {
    private final FeatureModule module;

    private final Provider<CashOutModel> provider;

    public CashoutControllerFactory(FeatureModule module, Provider<CashOutModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CashOutPresenter get() {
        // The model is obtained at call time, not at construction, so building this factory never
        // calls the provider.
        return provideCashoutController(module, provider.get());
    }

    public static CashoutControllerFactory create(FeatureModule module,
        Provider<CashOutModel> provider) {
        return new CashoutControllerFactory(module, provider);
    }

    public static CashOutPresenter provideCashoutController(FeatureModule instance,
                                                            CashOutModel cashOutModel) {
        // Static so the module call can run without a factory instance.
        return Preconditions.checkNotNull(instance.provideCashOutPresenter(cashOutModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
