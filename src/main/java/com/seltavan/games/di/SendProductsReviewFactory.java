/*
 * Builds a SendProductsReviewModel by passing a BundleService from its provider to
 * FeatureModule.provideSendProductsReviewModel, and refuses a null model with a
 * NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.sendproductsreview.SendProductsReviewModel;
import com.seltavan.games.network.api.BundleService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendProductsReviewFactory implements Factory<SendProductsReviewModel> {
    private final FeatureModule module;
    /**
     * Typed as a BundleService provider; get() resolves it on each call and keeps no reference to
     * the result.
     */
    private final Provider<BundleService> reviewSource;

    public SendProductsReviewFactory(FeatureModule module, Provider<BundleService> reviewSource) {
        this.module = module;
        this.reviewSource = reviewSource;
    }

    public static SendProductsReviewFactory create(FeatureModule module, Provider<BundleService> reviewSource) {
        return new SendProductsReviewFactory(module, reviewSource);
    }

    /**
     * Lets a caller holding a BundleService build the model without a factory; null handling
     * matches get().
     */
    public static SendProductsReviewModel provideSendProductsReview(FeatureModule module, BundleService bundleService) {
        SendProductsReviewModel sendProductsReviewModel = module.provideSendProductsReviewModel(bundleService);
        Preconditions.checkNotNull(sendProductsReviewModel, "Cannot return null from a non-@Nullable @Provides method");
        return (SendProductsReviewModel) sendProductsReviewModel;
    }

    @Override
    public SendProductsReviewModel get() {
        // Resolves the service before the module is called, so an exception from the provider
        // means the module is never reached.
        return provideSendProductsReview(this.module, this.reviewSource.get());
    }
}
