/*
 * Assigns a SendProductsPresenter to a SendProductsActivity's sendProductsPresenter field through
 * a static Dagger member-injection helper.
 */
package com.seltavan.games.module.sendproducts;

public abstract class SendProductsActivityMembersInjector implements dagger.MembersInjector<SendProductsActivity> {

    public static void injectPresenterField(SendProductsActivity instance,
                                            SendProductsPresenter presenter) {
        instance.sendProductsPresenter = presenter;
    }
}
