/*
 * Supplies a LivesBundlePresenter for Dagger by calling the argument-free
 * FeatureModule.provideLivesBundlePresenter on every get() and rejecting a null result.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.friends.LivesBundlePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceHelperFactory implements Factory<LivesBundlePresenter> {
    private final FeatureModule module;

    public ResourceHelperFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public LivesBundlePresenter get() {
        return provideResourceHelper(module);
    }

    public static ResourceHelperFactory create(FeatureModule module) {
        return new ResourceHelperFactory(module);
    }

    public static LivesBundlePresenter provideResourceHelper(FeatureModule instance) {
        // The module's return value is passed through unchanged unless it is null, which raises
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideLivesBundlePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
