/*
 * Builds a FriendsLeaderboardModel through FeatureModule.provideFriendsLeaderboardModel from a
 * GameService and an AuthService, rejecting a null result with a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.friends.leaderboard.FriendsLeaderboardModel;
import com.seltavan.games.network.api.AuthService;
import com.seltavan.games.network.api.GameService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory2 implements Factory<FriendsLeaderboardModel> {
    private final FeatureModule module;
    /**
     * Resolved before secondSource in get(), since Java evaluates arguments left to right. A
     * RepositoryFactory2 is a Factory<GameService> and can fill this slot.
     */
    private final Provider<GameService> firstSource;
    private final Provider<AuthService> secondSource;

    public SettingsFactory2(FeatureModule module, Provider<GameService> provider, Provider<AuthService> provider2) {
        this.module = module;
        this.firstSource = provider;
        this.secondSource = provider2;
    }

    public static SettingsFactory2 create(FeatureModule module, Provider<GameService> provider, Provider<AuthService> provider2) {
        return new SettingsFactory2(module, provider, provider2);
    }

    /**
     * Takes both services already resolved, in provider order, and applies the same null check as
     * get().
     */
    public static FriendsLeaderboardModel provideSettings(FeatureModule module, GameService gameService, AuthService authService) {
        FriendsLeaderboardModel friendsLeaderboardModel = module.provideFriendsLeaderboardModel(gameService, authService);
        Preconditions.checkNotNull(friendsLeaderboardModel, "Cannot return null from a non-@Nullable @Provides method");
        return (FriendsLeaderboardModel) friendsLeaderboardModel;
    }

    @Override
    public FriendsLeaderboardModel get() {
        // Example: if the GameService provider throws, the AuthService provider is never asked and
        // the module is not reached.
        return provideSettings(this.module, this.firstSource.get(), this.secondSource.get());
    }
}
