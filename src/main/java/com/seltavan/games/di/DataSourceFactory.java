/*
 * Builds a PurchaseWithCreditsModel for Dagger from a BundleService and a LivesPurchaseService,
 * the same two inputs CombinedRepositoryFactory uses for its PurchaseWithCashModel. get() reads
 * both providers and hands the values, with the module, to the static provideDataSource, which
 * calls the module and rejects null. No value is cached, so repeated get() calls ask both
 * providers and the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsModel;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.LivesPurchaseService;

public final class DataSourceFactory implements dagger.internal.Factory<PurchaseWithCreditsModel> {
    private final FeatureModule module;
    /**
     * Source of the first argument; swapping the two providers in the constructor would not
     * compile, since their element types differ.
     */
    private final javax.inject.Provider<BundleService> repositoryProvider;
    private final javax.inject.Provider<LivesPurchaseService> sessionProvider;

    public DataSourceFactory(FeatureModule module,
                             javax.inject.Provider<BundleService> repositoryProvider,
                             javax.inject.Provider<LivesPurchaseService> sessionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DataSourceFactory create(FeatureModule module,
                                           javax.inject.Provider<BundleService> repositoryProvider,
                                           javax.inject.Provider<LivesPurchaseService> sessionProvider) {
        return new DataSourceFactory(module, repositoryProvider, sessionProvider);
    }

    /**
     * The parameter order repository, session follows module.providePurchaseWithCreditsModel. Both are also
     * resolved in that order in get().
     */
    public static PurchaseWithCreditsModel provideDataSource(FeatureModule module,
                                                             BundleService repository,
                                                             LivesPurchaseService session) {
        PurchaseWithCreditsModel model = module.providePurchaseWithCreditsModel(repository, session);
        // A null model throws NullPointerException with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public PurchaseWithCreditsModel get() {
        return provideDataSource(module, repositoryProvider.get(), sessionProvider.get());
    }
}
