/*
 * Makes a PurchaseWithCreditsPresenter from a PurchaseWithCreditsModel. get() takes the model from
 * dataSourceProvider and passes it to the static providePurchaseWithCreditsPresenter, which calls
 * FeatureModule.providePurchaseWithCreditsPresenter and rejects null. The input type is what
 * DataSourceFactory produces, giving a services to model to presenter chain.
 */
package com.seltavan.games.di;

import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsModel;
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsPresenter;

public final class SourceWrapperFactory implements dagger.internal.Factory<PurchaseWithCreditsPresenter> {
    private final FeatureModule module;
    /**
     * Resolved only inside get(), so creating this factory builds no model.
     */
    private final javax.inject.Provider<PurchaseWithCreditsModel> dataSourceProvider;

    public SourceWrapperFactory(FeatureModule module,
                                javax.inject.Provider<PurchaseWithCreditsModel> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SourceWrapperFactory create(FeatureModule module,
                                              javax.inject.Provider<PurchaseWithCreditsModel> dataSourceProvider) {
        return new SourceWrapperFactory(module, dataSourceProvider);
    }

    public static PurchaseWithCreditsPresenter providePurchaseWithCreditsPresenter(FeatureModule module,
                                                                                   PurchaseWithCreditsModel dataSource) {
        PurchaseWithCreditsPresenter presenter = module.providePurchaseWithCreditsPresenter(dataSource);
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public PurchaseWithCreditsPresenter get() {
        return providePurchaseWithCreditsPresenter(module, dataSourceProvider.get());
    }
}
