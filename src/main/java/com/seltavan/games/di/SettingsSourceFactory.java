/*
 * Supplies an AuthService for Dagger by calling FeatureModule.provideAuthenticationManager with no
 * inputs; AnalyticsModelFactory and LoginPresenterFactory in this package take AuthService as
 * input.
 */
package com.seltavan.games.di;

import com.seltavan.games.network.api.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSourceFactory implements Factory<AuthService> {
    private final FeatureModule module;

    public SettingsSourceFactory(FeatureModule module) {
        this.module = module;
    }
    public static AuthService provideSettingsSource(FeatureModule instance) {
        return Preconditions.checkNotNull(instance.provideAuthenticationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingsSourceFactory create(FeatureModule module) {
        return new SettingsSourceFactory(module);
    }

    @Override
    public AuthService get() {
        // Routes through the static helper, so the null check runs here too.
        return provideSettingsSource(module);
    }
}
