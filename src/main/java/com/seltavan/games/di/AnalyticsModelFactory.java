/*
 * Builds a LogoutModel for Dagger from an AuthService and a UserService, each pulled from its own
 * provider and handed to FeatureModule.provideLogoutModel. The static helper takes the services
 * directly, so a caller that already holds them can bypass the providers.
 */
package com.seltavan.games.di;

import com.seltavan.games.settings.LogoutModel;
import com.seltavan.games.network.api.AuthService;
import com.seltavan.games.network.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModelFactory implements Factory<LogoutModel> {
    private final FeatureModule module;

    private final Provider<AuthService> provider;

    private final Provider<UserService> secondProvider;

    public AnalyticsModelFactory(FeatureModule module, Provider<AuthService> provider,
        Provider<UserService> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public LogoutModel get() {
        // Arguments are evaluated left to right, so provider.get() runs before
        // secondProvider.get(); both run on every call.
        return provideAnalyticsModel(module, provider.get(), secondProvider.get());
    }

    public static AnalyticsModelFactory create(FeatureModule module,
        Provider<AuthService> provider, Provider<UserService> secondProvider) {
        return new AnalyticsModelFactory(module, provider, secondProvider);
    }

    public static LogoutModel provideAnalyticsModel(FeatureModule instance, AuthService authManager,
                                                    UserService userManager) {
        // A null from provideLogoutModel becomes a NullPointerException with the given message
        // rather than a null dependency.
        return Preconditions.checkNotNull(instance.provideLogoutModel(authManager, userManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
