package com.seltavan.games.module.content;

/**
 * Sets the presenter field on a ContentActivity; performs no null check.
 */
public final class ContentActivityMembersInjector implements g.a<ContentActivity> {

    public static void injectPresenterField(ContentActivity instance, ContentPresenter presenter) {
        instance.presenter = presenter;
    }
}
