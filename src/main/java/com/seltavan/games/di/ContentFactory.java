/*
 * Supplies a ContentPresenter by taking a ContentModel from its provider and passing it to
 * FeatureModule.provideContentPresenter. A null result becomes a NullPointerException. get() and
 * the static provideContent share this one path.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.content.ContentModel;
import com.seltavan.games.module.content.ContentPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentFactory implements Factory<ContentPresenter> {
    private final FeatureModule module;
    private final Provider<ContentModel> contentSource;

    public ContentFactory(FeatureModule module, Provider<ContentModel> contentSource) {
        this.module = module;
        this.contentSource = contentSource;
    }

    public static ContentFactory create(FeatureModule module, Provider<ContentModel> contentSource) {
        return new ContentFactory(module, contentSource);
    }

    /**
     * Lets a caller that already holds a ContentModel build the presenter without a factory
     * instance.
     */
    public static ContentPresenter provideContent(FeatureModule module, ContentModel contentModel) {
        ContentPresenter content = module.provideContentPresenter(contentModel);
        Preconditions.checkNotNull(content,"Cannot return null from a non-@Nullable @Provides method");
        return (ContentPresenter) content;
    }

    @Override
    public ContentPresenter get() {
        // Each call asks the provider again and reaches the module again, since nothing is cached
        // in this factory.
        return provideContent(this.module, this.contentSource.get());
    }
}
