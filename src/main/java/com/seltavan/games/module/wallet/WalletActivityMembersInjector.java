package com.seltavan.games.module.wallet;

public final class WalletActivityMembersInjector implements g.a<WalletActivity> {

    public static void injectPresenterField(WalletActivity instance, WalletPresenter presenter) {
        instance.walletPresenter = presenter;
    }
}
