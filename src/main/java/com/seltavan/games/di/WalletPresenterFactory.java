/*
 * Returns the WalletPresenter that FeatureModule.provideWalletPresenter builds from a WalletModel
 * obtained through its provider, rejecting a null result with a NullPointerException.
 */
package com.seltavan.games.di;

import com.seltavan.games.module.wallet.WalletModel;
import com.seltavan.games.module.wallet.WalletPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
    private final FeatureModule module;
    /**
     * A WalletFactory can fill this slot, being a Factory<WalletModel>.
     */
    private final Provider<WalletModel> source;

    public WalletPresenterFactory(FeatureModule module, Provider<WalletModel> source) {
        this.module = module;
        this.source = source;
    }

    public static WalletPresenterFactory create(FeatureModule module, Provider<WalletModel> source) {
        return new WalletPresenterFactory(module, source);
    }

    /**
     * Usable without a factory when the model is already resolved; null handling matches get().
     */
    public static WalletPresenter provideWalletPresenter(FeatureModule module, WalletModel walletModel) {
        WalletPresenter walletPresenter = module.provideWalletPresenter(walletModel);
        Preconditions.checkNotNull(walletPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return (WalletPresenter) walletPresenter;
    }

    @Override
    public WalletPresenter get() {
        // Fetches the model before the module call on every request; a provider exception stops it
        // before any presenter is built.
        return provideWalletPresenter(this.module, this.source.get());
    }
}
