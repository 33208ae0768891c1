package com.seltavan.games.module.sendproducts;

/**
 * Sets the presenter field on a SendProductsActivity; performs no null check.
 */
public final class SendProductsActivityMembersInjector implements g.a<SendProductsActivity> {

    public static void injectPresenterField(SendProductsActivity instance,
                                            SendProductsPresenter presenter) {
        instance.presenter = presenter;
    }
}
