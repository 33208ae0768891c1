/*
 * Provides a GameService built by FeatureModule.provideLeaderboardManager from a
 * GameLeaderboardDao, a FriendsLeaderboardDao and a LeaderboardEntityMapper. get() resolves the
 * three from their providers left to right, then calls the module and rejects a null result with a
 * NullPointerException. The static provideRepository runs the same module call and check on
 * instances the caller already holds.
 */
package com.seltavan.games.di;

import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao;
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao;
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper;
import com.seltavan.games.network.api.GameService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory2 implements Factory<GameService> {
    private final FeatureModule module;
    private final Provider<GameLeaderboardDao> firstSource;
    private final Provider<FriendsLeaderboardDao> secondSource;
    /**
     * Resolved last; a RepositoryProviderFactory can serve here, being a
     * Factory<LeaderboardEntityMapper>.
     */
    private final Provider<LeaderboardEntityMapper> thirdSource;

    /**
     * Stores the providers as given without checking any of them, so a null one surfaces only when
     * get() reaches it.
     */
    public RepositoryFactory2(FeatureModule module, Provider<GameLeaderboardDao> gameLeaderboardDaoProvider, Provider<FriendsLeaderboardDao> friendsLeaderboardDaoProvider, Provider<LeaderboardEntityMapper> leaderboardEntityMapperProvider) {
        this.module = module;
        this.firstSource = gameLeaderboardDaoProvider;
        this.secondSource = friendsLeaderboardDaoProvider;
        this.thirdSource = leaderboardEntityMapperProvider;
    }

    public static RepositoryFactory2 create(FeatureModule module, Provider<GameLeaderboardDao> gameLeaderboardDaoProvider, Provider<FriendsLeaderboardDao> friendsLeaderboardDaoProvider, Provider<LeaderboardEntityMapper> leaderboardEntityMapperProvider) {
        return new RepositoryFactory2(module, gameLeaderboardDaoProvider, friendsLeaderboardDaoProvider, leaderboardEntityMapperProvider);
    }

    public static GameService provideRepository(FeatureModule module, GameLeaderboardDao gameLeaderboardDao, FriendsLeaderboardDao friendsLeaderboardDao, LeaderboardEntityMapper leaderboardEntityMapper) {
        GameService provideRepository = module.provideLeaderboardManager(gameLeaderboardDao, friendsLeaderboardDao, leaderboardEntityMapper);
        Preconditions.checkNotNull(provideRepository, "Cannot return null from a non-@Nullable @Provides method");
        return (GameService) provideRepository;
    }

    @Override
    public GameService get() {
        // Example: if the FriendsLeaderboardDao provider throws, the GameLeaderboardDao has
        // already been resolved, the mapper provider is never asked and the module is not called.
        return provideRepository(this.module, this.firstSource.get(), this.secondSource.get(), this.thirdSource.get());
    }
}
