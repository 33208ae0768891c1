/*
 * Builds a CreditBundleModel for Dagger from a BundleService and a LivesPurchaseService, each
 * taken from its own provider and passed to FeatureModule.provideCreditBundleModel. Nothing is
 * cached, and a null model from the module is rejected with a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.settings.CreditBundleModel;
import com.seltavan.games.network.api.BundleService;
import com.seltavan.games.network.api.LivesPurchaseService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentModelFactory implements Factory<CreditBundleModel> {
    private final FeatureModule module;

    private final Provider<BundleService> provider;

    /**
     * Supplies the second argument of provideCreditBundleModel; its type differs from provider's,
     * so the two cannot be swapped by mistake.
     */
    private final Provider<LivesPurchaseService> secondProvider;

    public ContentModelFactory(FeatureModule module, Provider<BundleService> provider,
        Provider<LivesPurchaseService> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public CreditBundleModel get() {
        // The BundleService provider is called before the LivesPurchaseService provider, following
        // Java's left-to-right argument evaluation.
        return provideContentModel(module, provider.get(), secondProvider.get());
    }

    public static ContentModelFactory create(FeatureModule module,
        Provider<BundleService> provider, Provider<LivesPurchaseService> secondProvider) {
        return new ContentModelFactory(module, provider, secondProvider);
    }

    public static CreditBundleModel provideContentModel(FeatureModule instance, BundleService contentServiceManager,
                                                        LivesPurchaseService purchaseManager) {
        return Preconditions.checkNotNull(instance.provideCreditBundleModel(contentServiceManager, purchaseManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
