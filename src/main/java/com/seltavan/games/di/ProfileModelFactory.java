/*
 * Creates an InviteContactsModel for Dagger from an ApiMarker obtained through the provider,
 * delegating to FeatureModule.provideInviteContactsModel; WalletSourceFactory in this package
 * yields that ApiMarker type.
 */
package com.seltavan.games.di;

import com.seltavan.games.invitecontacts.InviteContactsModel;
import com.seltavan.games.network.api.ApiMarker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileModelFactory implements Factory<InviteContactsModel> {
    private final FeatureModule module;

    private final Provider<ApiMarker> provider;

    public ProfileModelFactory(FeatureModule module, Provider<ApiMarker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InviteContactsModel get() {
        // Provider and module are both called on each request; nothing is cached.
        return provideProfileModel(module, provider.get());
    }

    public static ProfileModelFactory create(FeatureModule module, Provider<ApiMarker> provider) {
        return new ProfileModelFactory(module, provider);
    }

    public static InviteContactsModel provideProfileModel(FeatureModule instance, ApiMarker contactsService) {
        // Throws NullPointerException rather than returning a null model.
        return Preconditions.checkNotNull(instance.provideInviteContactsModel(contactsService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
