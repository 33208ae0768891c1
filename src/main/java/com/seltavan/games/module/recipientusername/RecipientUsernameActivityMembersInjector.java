package com.seltavan.games.module.recipientusername;

/**
 * Stores the presenter in recipientUsernamePresenter.
 */
public final class RecipientUsernameActivityMembersInjector
        implements g.a<RecipientUsernameActivity> {

    public static void injectPresenterField(RecipientUsernameActivity instance,
                                            RecipientUsernamePresenter presenter) {
        instance.recipientUsernamePresenter = presenter;
    }
}
