/*
 * Assigns a SendProductsReviewPresenter to a SendProductsReviewActivity's
 * sendProductsReviewPresenter field by plain assignment, through a static Dagger member-injection
 * helper.
 */
package com.seltavan.games.module.sendproductsreview;

public abstract class SendProductsReviewActivityMembersInjector
        implements dagger.MembersInjector<SendProductsReviewActivity> {

    public static void injectPresenterField(SendProductsReviewActivity instance,
                                            SendProductsReviewPresenter presenter) {
        instance.sendProductsReviewPresenter = presenter;
    }
}
