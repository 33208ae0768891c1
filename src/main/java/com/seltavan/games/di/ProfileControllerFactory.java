/*
 * Provides an InviteContactsPresenter for Dagger: get() takes an InviteContactsModel from the
 * provider and hands it to FeatureModule.provideInviteContactsPresenter, and a null result throws
 * NullPointerException. ProfileModelFactory in this package produces that model type from an
 * ApiMarker.
 */
package com.seltavan.games.di;

import com.seltavan.games.invitecontacts.InviteContactsModel;
import com.seltavan.games.invitecontacts.InviteContactsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileControllerFactory implements Factory<InviteContactsPresenter> {
    private final FeatureModule module;

    private final Provider<InviteContactsModel> provider;

    public ProfileControllerFactory(FeatureModule module, Provider<InviteContactsModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InviteContactsPresenter get() {
        // The model is taken from the provider on every call, before the presenter is built.
        return provideInviteContactsPresenter(module, provider.get());
    }

    public static ProfileControllerFactory create(FeatureModule module,
        Provider<InviteContactsModel> provider) {
        return new ProfileControllerFactory(module, provider);
    }

    public static InviteContactsPresenter provideInviteContactsPresenter(FeatureModule instance,
        InviteContactsModel contactsManager) {
        return Preconditions.checkNotNull(instance.provideInviteContactsPresenter(contactsManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
