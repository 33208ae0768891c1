/*
 * Puts a CreditPurchasePresenter into a CreditPurchaseActivity's creditPurchasePresenter field
 * with a plain assignment, through a static Dagger member-injection helper.
 */
package com.seltavan.games.module.creditpurchase;

public abstract class CreditPurchaseActivityMembersInjector implements dagger.MembersInjector<CreditPurchaseActivity> {

    public static void injectPresenterField(CreditPurchaseActivity instance,
                                            CreditPurchasePresenter presenter) {
        instance.creditPurchasePresenter = presenter;
    }
}
