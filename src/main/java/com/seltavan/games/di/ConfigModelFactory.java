/*
 * Creates a ReferralModel for Dagger from a UserService obtained through the provider, delegating
 * to FeatureModule.provideReferralModel.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.notification.ReferralModel;
import com.seltavan.games.network.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigModelFactory implements Factory<ReferralModel> {
    private final FeatureModule module;

    private final Provider<UserService> provider;

    public ConfigModelFactory(FeatureModule module, Provider<UserService> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ReferralModel get() {
        // The UserService is requested from the provider on every call, before the module method
        // runs.
        return provideConfigModel(module, provider.get());
    }

    public static ConfigModelFactory create(FeatureModule module,
        Provider<UserService> provider) {
        return new ConfigModelFactory(module, provider);
    }

    public static ReferralModel provideConfigModel(FeatureModule instance, UserService referralManager) {
        // Converts a null module result into a NullPointerException with the given message, so no
        // null ReferralModel escapes.
        return Preconditions.checkNotNull(instance.provideReferralModel(referralManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
