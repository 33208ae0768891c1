/*
 * Assigns a CashOutPresenter to a CashOutActivity's cashoutPresenter field through a static Dagger
 * member-injection helper.
 */
package com.seltavan.games.module.cashout;

public abstract class CashOutActivityMembersInjector implements dagger.MembersInjector<CashOutActivity> {

    public static void injectPresenterField(CashOutActivity instance, CashOutPresenter presenter) {
        instance.cashoutPresenter = presenter;
    }
}
