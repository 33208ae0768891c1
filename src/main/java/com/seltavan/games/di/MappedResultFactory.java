/*
 * Yields a CreditBundlePresenter for Dagger from a CreditBundleModel. get() reads the model from
 * mapperProvider and hands it to the static provideCreditBundlePresenter, which calls
 * FeatureModule.provideCreditBundlePresenter and rejects null.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.settings.CreditBundleModel;
import com.seltavan.games.injector.settings.CreditBundlePresenter;

public final class MappedResultFactory implements dagger.internal.Factory<CreditBundlePresenter> {
    private final FeatureModule module;
    /**
     * Supplies the CreditBundleModel passed to the module; it is resolved only inside get(), so
     * building the factory creates no model.
     */
    private final javax.inject.Provider<CreditBundleModel> mapperProvider;

    public MappedResultFactory(FeatureModule module, javax.inject.Provider<CreditBundleModel> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static MappedResultFactory create(FeatureModule module,
                                             javax.inject.Provider<CreditBundleModel> mapperProvider) {
        return new MappedResultFactory(module, mapperProvider);
    }

    public static CreditBundlePresenter provideCreditBundlePresenter(FeatureModule module,
                                                                     CreditBundleModel mapper) {
        CreditBundlePresenter presenter = module.provideCreditBundlePresenter(mapper);
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public CreditBundlePresenter get() {
        return provideCreditBundlePresenter(module, mapperProvider.get());
    }
}
