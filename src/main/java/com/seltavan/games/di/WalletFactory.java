/*
 * Builds a WalletModel by passing a UserService from its provider to
 * FeatureModule.provideWalletModel, turning a null result into a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.wallet.WalletModel;
import com.seltavan.games.network.api.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletFactory implements Factory<WalletModel> {
    private final FeatureModule module;
    private final Provider<UserService> source;

    public WalletFactory(FeatureModule module, Provider<UserService> source) {
        this.module = module;
        this.source = source;
    }

    public static WalletFactory create(FeatureModule module, Provider<UserService> source) {
        return new WalletFactory(module, source);
    }

    /**
     * For callers that already hold a UserService; the module call and null check are those of
     * get().
     */
    public static WalletModel provideWallet(FeatureModule module, UserService userService) {
        WalletModel walletModel = module.provideWalletModel(userService);
        Preconditions.checkNotNull(walletModel, "Cannot return null from a non-@Nullable @Provides method");
        return (WalletModel) walletModel;
    }

    @Override
    public WalletModel get() {
        // Queries the provider and the module on every call; this factory keeps no model.
        return provideWallet(this.module, this.source.get());
    }
}
