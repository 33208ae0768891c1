/*
 * Produces a ContentModel for Dagger by feeding the ContentService from its provider into
 * FeatureModule.provideContentModel. get() resolves the provider at call time and delegates to the
 * static provideContentPresenter, which performs the module call and the null check. The static
 * form lets callers that already hold a ContentService skip the provider.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.content.ContentModel;
import com.seltavan.games.network.api.ContentService;

public final class ContentPresenterFactory implements dagger.internal.Factory<ContentModel> {
    private final FeatureModule module;
    private final javax.inject.Provider<ContentService> contentSourceProvider;

    public ContentPresenterFactory(FeatureModule module,
                                   javax.inject.Provider<ContentService> contentSourceProvider) {
        this.module = module;
        this.contentSourceProvider = contentSourceProvider;
    }

    public static ContentPresenterFactory create(FeatureModule module,
                                                 javax.inject.Provider<ContentService> contentSourceProvider) {
        return new ContentPresenterFactory(module, contentSourceProvider);
    }

    public static ContentModel provideContentPresenter(FeatureModule module,
                                                       ContentService contentSource) {
        ContentModel model = module.provideContentModel(contentSource);
        // Throws NullPointerException with this message when the module yields null, so the result
        // is always non-null.
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public ContentModel get() {
        return provideContentPresenter(module, contentSourceProvider.get());
    }
}
