/*
 * Returns the FriendsLeaderboardPresenter that FeatureModule.provideFriendsLeaderboardPresenter
 * builds from a FriendsLeaderboardModel supplied by its provider. A null presenter is refused with
 * a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.friends.leaderboard.FriendsLeaderboardModel;
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<FriendsLeaderboardPresenter> {
    private final FeatureModule module;
    /**
     * A SettingsFactory2 can act as this provider, being a Factory<FriendsLeaderboardModel>.
     */
    private final Provider<FriendsLeaderboardModel> source;

    public SettingsPresenterFactory(FeatureModule module, Provider<FriendsLeaderboardModel> source) {
        this.module = module;
        this.source = source;
    }

    public static SettingsPresenterFactory create(FeatureModule module, Provider<FriendsLeaderboardModel> source) {
        return new SettingsPresenterFactory(module, source);
    }

    /**
     * Callable without a factory when the model is already at hand; null handling matches get().
     */
    public static FriendsLeaderboardPresenter provideSettingsPresenter(FeatureModule module, FriendsLeaderboardModel friendsLeaderboardModel) {
        FriendsLeaderboardPresenter settingsPresenter = module.provideFriendsLeaderboardPresenter(friendsLeaderboardModel);
        Preconditions.checkNotNull(settingsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (FriendsLeaderboardPresenter) settingsPresenter;
    }

    @Override
    public FriendsLeaderboardPresenter get() {
        // Queries the provider and the module on every call, since the factory keeps no presenter.
        return provideSettingsPresenter(this.module, this.source.get());
    }
}
