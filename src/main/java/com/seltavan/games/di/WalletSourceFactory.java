/*
 * Supplies an ApiMarker for Dagger by calling FeatureModule.provideContactsManager, which takes no
 * inputs, and rejecting a null result.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.ApiMarker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletSourceFactory implements Factory<ApiMarker> {
    private final FeatureModule module;

    public WalletSourceFactory(FeatureModule module) {
        this.module = module;
    }
    public static ApiMarker provideWalletSource(FeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideContactsManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WalletSourceFactory create(FeatureModule module) {
        return new WalletSourceFactory(module);
    }

    @Override
    public ApiMarker get() {
        // Shares the static helper with direct callers, so both paths get the same null check.
        return provideWalletSource(module);
    }
}
