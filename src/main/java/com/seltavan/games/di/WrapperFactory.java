/*
 * Builds a PurchaseWithCashPresenter from a PurchaseWithCashModel. get() reads the model from
 * combinedRepositoryProvider and passes it to the static providePurchaseWithCashPresenter, which
 * calls FeatureModule.providePurchaseWithCashPresenter and rejects null. Its input type is what
 * CombinedRepositoryFactory produces, mirroring SourceWrapperFactory on the credits side.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.login.PurchaseWithCashModel;
import com.seltavan.games.injector.login.PurchaseWithCashPresenter;

public final class WrapperFactory implements dagger.internal.Factory<PurchaseWithCashPresenter> {
    private final FeatureModule module;
    /**
     * Supplies the PurchaseWithCashModel; it is read only inside get(), so building the factory
     * creates no model.
     */
    private final javax.inject.Provider<PurchaseWithCashModel> combinedRepositoryProvider;

    public WrapperFactory(FeatureModule module,
                          javax.inject.Provider<PurchaseWithCashModel> combinedRepositoryProvider) {
        this.module = module;
        this.combinedRepositoryProvider = combinedRepositoryProvider;
    }

    public static WrapperFactory create(FeatureModule module,
                                        javax.inject.Provider<PurchaseWithCashModel> combinedRepositoryProvider) {
        return new WrapperFactory(module, combinedRepositoryProvider);
    }

    public static PurchaseWithCashPresenter providePurchaseWithCashPresenter(FeatureModule module,
                                                                             PurchaseWithCashModel combinedRepository) {
        PurchaseWithCashPresenter presenter = module.providePurchaseWithCashPresenter(combinedRepository);
        // A null presenter throws NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public PurchaseWithCashPresenter get() {
        return providePurchaseWithCashPresenter(module, combinedRepositoryProvider.get());
    }
}
