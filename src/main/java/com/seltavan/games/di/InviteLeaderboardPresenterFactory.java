/*
 * Produces an InviteLeaderboardPresenter for Dagger: get() pulls an InvitesLeaderboardRepository
 * from the provider and passes it to FeatureModule.provideInvitesLeaderboardPresenter.
 * InviteLeaderboardRepositoryFactory in this package produces that repository type from an
 * InvitesService.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.inviteleaderboard.InviteLeaderboardPresenter;
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteLeaderboardPresenterFactory implements Factory<InviteLeaderboardPresenter> {
    private final FeatureModule module;

    private final Provider<InvitesLeaderboardRepository> provider;

    public InviteLeaderboardPresenterFactory(FeatureModule module, Provider<InvitesLeaderboardRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public InviteLeaderboardPresenter get() {
        // The repository is fetched at call time; constructing this factory does not touch it.
        return provideInviteLeaderboardPresenter(module, provider.get());
    }

    public static InviteLeaderboardPresenterFactory create(FeatureModule module, Provider<InvitesLeaderboardRepository> provider) {
        return new InviteLeaderboardPresenterFactory(module, provider);
    }

    public static InviteLeaderboardPresenter provideInviteLeaderboardPresenter(FeatureModule instance,
                                                                          InvitesLeaderboardRepository invitesLeaderboardManager) {
        // Throws NullPointerException if the module hands back null.
        return Preconditions.checkNotNull(instance.provideInvitesLeaderboardPresenter(invitesLeaderboardManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
