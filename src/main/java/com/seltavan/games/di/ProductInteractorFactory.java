/*
 * Each get() takes a FeedbackService from its provider, passes it to the module and returns the
 * model only if it is non-null; otherwise a NullPointerException carries the given message.
 */
package com.seltavan.games.di;

import com.seltavan.games.feedback.FeedbackModel;
import com.seltavan.games.network.api.FeedbackService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger binding producing a FeedbackModel from a FeedbackService via
 * FeatureModule.provideFeedbackModel.
 */
public final class ProductInteractorFactory implements Factory<FeedbackModel> {
    private final FeatureModule module;
    /**
     * Queried on every get(); the factory holds only the provider, never a resolved service.
     */
    private final Provider<FeedbackService> source;

    public ProductInteractorFactory(FeatureModule module, Provider<FeedbackService> source) {
        this.module = module;
        this.source = source;
    }

    public static ProductInteractorFactory create(FeatureModule module, Provider<FeedbackService> source) {
        return new ProductInteractorFactory(module, source);
    }

    /**
     * For callers that already hold a FeedbackService; the same null check as get() applies.
     */
    public static FeedbackModel provideProductInteractor(FeatureModule module, FeedbackService feedbackService) {
        FeedbackModel feedbackModel = module.provideFeedbackModel(feedbackService);
        Preconditions.checkNotNull(feedbackModel, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackModel) feedbackModel;
    }

    @Override
    public FeedbackModel get() {
        return provideProductInteractor(this.module, this.source.get());
    }
}
