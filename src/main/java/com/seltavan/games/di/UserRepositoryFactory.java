/*
 * Supplies an InvitesService: get() pulls an InvitesLeaderboardDao and a LeaderboardEntityMapper
 * from two providers and passes both to FeatureModule.provideInvitesLeaderboardManager. A null
 * result throws, and nothing is cached, so each get() reaches both providers and the module again.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao;
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper;
import com.seltavan.games.network.api.InvitesService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<InvitesService> {
    private final FeatureModule module;

    private final Provider<InvitesLeaderboardDao> provider;

    /**
     * Supplies the LeaderboardEntityMapper, the second argument of
     * provideInvitesLeaderboardManager.
     */
    private final Provider<LeaderboardEntityMapper> secondProvider;

    public UserRepositoryFactory(FeatureModule module,
        Provider<InvitesLeaderboardDao> provider, Provider<LeaderboardEntityMapper> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public InvitesService get() {
        // The DAO is fetched before the mapper, following left-to-right argument evaluation; if
        // the DAO provider throws, the mapper provider is never called.
        return provideUserRepository(module, provider.get(), secondProvider.get());
    }

    public static UserRepositoryFactory create(FeatureModule module,Provider<InvitesLeaderboardDao> provider, Provider<LeaderboardEntityMapper> secondProvider) {
        return new UserRepositoryFactory(module, provider, secondProvider);
    }

    public static InvitesService provideUserRepository(FeatureModule instance, InvitesLeaderboardDao transactionDao,
                                                      LeaderboardEntityMapper transactionEntityMapper) {
        return Preconditions.checkNotNull(instance.provideInvitesLeaderboardManager(transactionDao, transactionEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
