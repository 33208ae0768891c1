/*
 * Builds a PurchaseWithCashModel for Dagger from a BundleService and a LivesPurchaseService. get()
 * pulls one instance from each provider, then passes both, with the module, to the static
 * provideCombinedRepository, which calls the module and rejects a null result. No instance is kept
 * here, so each get() call asks the providers and the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.login.PurchaseWithCashModel;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.LivesPurchaseService;

public final class CombinedRepositoryFactory implements dagger.internal.Factory<PurchaseWithCashModel> {
    private final FeatureModule module;
    /**
     * Supplies the BundleService passed as the first argument; it is resolved lazily, only when
     * get() runs.
     */
    private final javax.inject.Provider<BundleService> repositoryProvider;
    private final javax.inject.Provider<LivesPurchaseService> sessionProvider;

    public CombinedRepositoryFactory(FeatureModule module,
                                     javax.inject.Provider<BundleService> repositoryProvider,
                                     javax.inject.Provider<LivesPurchaseService> sessionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CombinedRepositoryFactory create(FeatureModule module,
                                                   javax.inject.Provider<BundleService> repositoryProvider,
                                                   javax.inject.Provider<LivesPurchaseService> sessionProvider) {
        return new CombinedRepositoryFactory(module, repositoryProvider, sessionProvider);
    }

    /**
     * The argument order (repository, then session) must match module.providePurchaseWithCashModel.
     * Both parameters are different types, so swapping them will not compile.
     */
    public static PurchaseWithCashModel provideCombinedRepository(FeatureModule module,
                                                                  BundleService repository,
                                                                  LivesPurchaseService session) {
        PurchaseWithCashModel model = module.providePurchaseWithCashModel(repository, session);
        // A null model fails here with a NullPointerException instead of being handed to whoever
        // asked for it.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public PurchaseWithCashModel get() {
        // Java evaluates arguments left to right, so the BundleService is fetched before the
        // LivesPurchaseService.
        return provideCombinedRepository(module, repositoryProvider.get(), sessionProvider.get());
    }
}
