/*
 * Produces an InvitesPresenter for Dagger: get() pulls an InvitesApi from the provider and hands
 * it to FeatureModule.provideInvitesPresenter, whose result must not be null.
 */
package com.seltavan.games.di;

import com.seltavan.games.invites.InvitesApi;
import com.seltavan.games.invites.InvitesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthClientFactory implements Factory<InvitesPresenter> {
    private final FeatureModule module;

    private final Provider<InvitesApi> provider;

    public AuthClientFactory(FeatureModule module, Provider<InvitesApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InvitesPresenter get() {
        // The provider is asked on every call, so whatever scoping it applies decides whether the
        // InvitesApi is shared between presenters.
        return provideInvitesPresenter(module, provider.get());
    }

    public static AuthClientFactory create(FeatureModule module,
        Provider<InvitesApi> provider) {
        return new AuthClientFactory(module, provider);
    }

    public static InvitesPresenter provideInvitesPresenter(FeatureModule instance, InvitesApi authorizationManager) {
        // Rejects a null presenter with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideInvitesPresenter(authorizationManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
