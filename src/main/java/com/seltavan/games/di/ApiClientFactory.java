/*
 * Produces an InvitesApi for Dagger by taking an InvitesService from the provider and passing it
 * to FeatureModule.provideInvitesManagerModel, with a null result rejected by
 * Preconditions.checkNotNull.
 */
package com.seltavan.games.di;

import com.seltavan.games.invites.InvitesApi;
import com.seltavan.games.network.api.InvitesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<InvitesApi> {
    private final FeatureModule module;

    private final Provider<InvitesService> provider;

    public ApiClientFactory(FeatureModule module, Provider<InvitesService> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InvitesApi get() {
        // Each call asks the provider again and calls the module again; no result is kept here.
        return provideApiClient(module, provider.get());
    }

    public static ApiClientFactory create(FeatureModule module,
        Provider<InvitesService> provider) {
        return new ApiClientFactory(module, provider);
    }

    public static InvitesApi provideApiClient(FeatureModule instance, InvitesService transactionsManager) {
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // InvitesApi.
        return Preconditions.checkNotNull(instance.provideInvitesManagerModel(transactionsManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
