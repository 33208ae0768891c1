package com.seltavan.games.module.sendproductsreview;

/**
 * Sets the presenter field on the review activity; performs no null check.
 */
public final class SendProductsReviewActivityMembersInjector
        implements g.a<SendProductsReviewActivity> {

    public static void injectPresenterField(SendProductsReviewActivity instance,
                                            SendProductsReviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
