/*
 * Produces a SendProductsReviewPresenter. get() resolves a SendProductsReviewModel from its
 * provider, passes it to FeatureModule.provideSendProductsReviewPresenter and returns the result
 * only if it is non-null.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.sendproductsreview.SendProductsReviewModel;
import com.seltavan.games.module.sendproductsreview.SendProductsReviewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendProductsReviewPresenterFactory implements Factory<SendProductsReviewPresenter> {
    private final FeatureModule module;
    /**
     * A SendProductsReviewFactory is a Factory<SendProductsReviewModel> and so can supply this;
     * any provider of that type works.
     */
    private final Provider<SendProductsReviewModel> reviewSource;

    public SendProductsReviewPresenterFactory(FeatureModule module, Provider<SendProductsReviewModel> reviewSource) {
        this.module = module;
        this.reviewSource = reviewSource;
    }

    public static SendProductsReviewPresenterFactory create(FeatureModule module, Provider<SendProductsReviewModel> reviewSource) {
        return new SendProductsReviewPresenterFactory(module, reviewSource);
    }

    /**
     * Runs the same module call and null check as get() on a model the caller already holds, so no
     * provider is involved.
     */
    public static SendProductsReviewPresenter provideSendProductsReviewPresenter(FeatureModule module, SendProductsReviewModel sendProductsReviewModel) {
        SendProductsReviewPresenter sendProductsReviewPresenter = module.provideSendProductsReviewPresenter(sendProductsReviewModel);
        Preconditions.checkNotNull(sendProductsReviewPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (SendProductsReviewPresenter) sendProductsReviewPresenter;
    }

    @Override
    public SendProductsReviewPresenter get() {
        // The provider is queried every time; if it throws, the module is not called and no
        // presenter is produced.
        return provideSendProductsReviewPresenter(this.module, this.reviewSource.get());
    }
}
