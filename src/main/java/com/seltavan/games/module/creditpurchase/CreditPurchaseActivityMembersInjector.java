package com.seltavan.games.module.creditpurchase;

/**
 * Sets the field creditPurchasePresenter, not a field named presenter.
 */
public final class CreditPurchaseActivityMembersInjector implements g.a<CreditPurchaseActivity> {

    public static void injectPresenterField(CreditPurchaseActivity instance,
                                            CreditPurchasePresenter presenter) {
        instance.creditPurchasePresenter = presenter;
    }
}
