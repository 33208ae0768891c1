/*
 * Supplies a ContentService for Dagger by calling FeatureModule.provideContentManager, which needs
 * no inputs, and rejecting a null result.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.ContentService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameSourceFactory implements Factory<ContentService> {
    private final FeatureModule module;

    public GameSourceFactory(FeatureModule module) {
        this.module = module;
    }
    public static ContentService provideGameSource(FeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideContentManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GameSourceFactory create(FeatureModule module) {
        return new GameSourceFactory(module);
    }

    @Override
    public ContentService get() {
        // Delegates to the static helper above, so the get path and the direct static path share
        // one null check.
        return provideGameSource(module);
    }
}
