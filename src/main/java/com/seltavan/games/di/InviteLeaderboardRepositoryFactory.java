/*
 * Builds an InvitesLeaderboardRepository for Dagger from an InvitesService, passing it to
 * FeatureModule.provideInvitesLeaderboardModel. UserRepositoryFactory in this package yields an
 * InvitesService from a DAO and a mapper, so the types chain from DAO and mapper to service to
 * this repository.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardRepository;
import com.seltavan.games.network.api.InvitesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteLeaderboardRepositoryFactory implements Factory<InvitesLeaderboardRepository> {
    private final FeatureModule module;

    private final Provider<InvitesService> provider;

    public InviteLeaderboardRepositoryFactory(FeatureModule module, Provider<InvitesService> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InvitesLeaderboardRepository get() {
        // Each call asks the provider and the module again, with nothing held between calls.
        return provideInviteLeaderboardRepository(module, provider.get());
    }

    public static InviteLeaderboardRepositoryFactory create(FeatureModule module, Provider<InvitesService> provider) {
        return new InviteLeaderboardRepositoryFactory(module, provider);
    }

    public static InvitesLeaderboardRepository provideInviteLeaderboardRepository(FeatureModule instance,
                                                                             InvitesService invitesService) {
        // A null repository from the module is rejected with NullPointerException.
        return Preconditions.checkNotNull(instance.provideInvitesLeaderboardModel(invitesService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
