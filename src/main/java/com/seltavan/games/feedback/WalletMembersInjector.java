/*
 * Static setter Dagger uses to place a FeedbackPresenter in a FeedbackFragment's feedbackPresenter
 * field.
 */
package com.seltavan.games.feedback;

import dagger.MembersInjector;

public abstract class WalletMembersInjector implements MembersInjector<FeedbackFragment> {
  public static void injectWalletStore(FeedbackFragment instance,
      FeedbackPresenter walletStore) {
    instance.feedbackPresenter = walletStore;
  }
}
