package com.seltavan.games.module.cashout;

/**
 * Sets the presenter field on a CashOutActivity; performs no null check.
 */
public final class CashOutActivityMembersInjector implements g.a<CashOutActivity> {

    public static void injectPresenterField(CashOutActivity instance, CashOutPresenter presenter) {
        instance.presenter = presenter;
    }
}
