/*
 * Each get() resolves a FeedbackModel first, then calls the module, then checks that the result is
 * non-null, throwing NullPointerException with the given message if it is not.
 */
package com.seltavan.games.di;

import com.seltavan.games.feedback.FeedbackModel;
import com.seltavan.games.feedback.FeedbackPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger binding producing a FeedbackPresenter from a FeedbackModel via
 * FeatureModule.provideFeedbackPresenter.
 */
public final class ItemPresenterFactory implements Factory<FeedbackPresenter> {
    private final FeatureModule module;
    /**
     * A ProductInteractorFactory can serve here, since it is a Factory<FeedbackModel>.
     */
    private final Provider<FeedbackModel> source;

    public ItemPresenterFactory(FeatureModule module, Provider<FeedbackModel> source) {
        this.module = module;
        this.source = source;
    }

    public static ItemPresenterFactory create(FeatureModule module, Provider<FeedbackModel> source) {
        return new ItemPresenterFactory(module, source);
    }

    /**
     * Takes a ready FeedbackModel, so no provider is consulted; the null rule matches get().
     */
    public static FeedbackPresenter provideItemPresenter(FeatureModule module, FeedbackModel feedbackModel) {
        FeedbackPresenter feedbackPresenter = module.provideFeedbackPresenter(feedbackModel);
        Preconditions.checkNotNull(feedbackPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackPresenter) feedbackPresenter;
    }

    @Override
    public FeedbackPresenter get() {
        // No caching: repeated calls query the provider and the module each time.
        return provideItemPresenter(this.module, this.source.get());
    }
}
