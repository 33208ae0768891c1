/*
 * Provides a ReferralCodePresenter for Dagger: get() takes a ReferralModel from the provider and
 * passes it to FeatureModule.provideReferralCodePresenter, and a null return raises a
 * NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.injector.notification.ReferralCodePresenter;
import com.seltavan.games.injector.notification.ReferralModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigControllerFactory implements Factory<ReferralCodePresenter> {
    private final FeatureModule module;

    private final Provider<ReferralModel> provider;

    public ConfigControllerFactory(FeatureModule module, Provider<ReferralModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ReferralCodePresenter get() {
        // Provider and module are both consulted on each call; this factory keeps no instance of
        // its own.
        return provideReferralCodePresenter(module, provider.get());
    }

    public static ConfigControllerFactory create(FeatureModule module,
        Provider<ReferralModel> provider) {
        // Stores the module and provider only; neither is called yet.
        return new ConfigControllerFactory(module, provider);
    }

    public static ReferralCodePresenter provideReferralCodePresenter(FeatureModule instance, ReferralModel referralManager) {
        return Preconditions.checkNotNull(instance.provideReferralCodePresenter(referralManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
