/*
 * Supplies a LogoutView for Dagger by taking a LogoutModel from the injected provider and passing
 * it to FeatureModule.provideSettingsPresenter. Nothing is cached, so every get() call asks the
 * provider and the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.settings.LogoutModel;
import com.seltavan.games.settings.LogoutView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsControllerFactory implements Factory<LogoutView> {
    private final FeatureModule module;

    private final Provider<LogoutModel> provider;

    public AnalyticsControllerFactory(FeatureModule module, Provider<LogoutModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LogoutView get() {
        // The provider is resolved first, so any failure inside it surfaces before the module
        // method runs.
        return provideLogoutView(module, provider.get());
    }

    public static AnalyticsControllerFactory create(FeatureModule module,
        Provider<LogoutModel> provider) {
        // Only wraps the arguments; no provider is touched until get() is called.
        return new AnalyticsControllerFactory(module, provider);
    }

    /**
     * Throws NullPointerException with the given message if provideSettingsPresenter returns null.
     */
    public static LogoutView provideLogoutView(FeatureModule instance, LogoutModel analyticsManager) {
        return Preconditions.checkNotNull(instance.provideSettingsPresenter(analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
