/*
 * Assigns a WalletPresenter to a WalletActivity's walletPresenter field through a static Dagger
 * member-injection helper.
 */
package com.seltavan.games.module.wallet;

public abstract class WalletActivityMembersInjector implements dagger.MembersInjector<WalletActivity> {

    public static void injectPresenterField(WalletActivity instance, WalletPresenter presenter) {
        instance.walletPresenter = presenter;
    }
}
