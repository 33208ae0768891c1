/*
 * Stores a ContentPresenter in a ContentActivity's contentPresenter field through a static Dagger
 * member-injection helper.
 */
package com.seltavan.games.module.content;

public abstract class ContentActivityMembersInjector implements dagger.MembersInjector<ContentActivity> {

    public static void injectPresenterField(ContentActivity instance, ContentPresenter presenter) {
        instance.contentPresenter = presenter;
    }
}
