/*
 * Stores a RecipientUsernamePresenter in a RecipientUsernameActivity's recipientUsernamePresenter
 * field by plain assignment, through a static Dagger member-injection helper.
 */
package com.seltavan.games.module.recipientusername;

public abstract class RecipientUsernameActivityMembersInjector
        implements dagger.MembersInjector<RecipientUsernameActivity> {

    public static void injectPresenterField(RecipientUsernameActivity instance,
                                            RecipientUsernamePresenter presenter) {
        instance.recipientUsernamePresenter = presenter;
    }
}
