/*
 * Static setter that assigns the given ReferralCodePresenter to a ReferralCodeFragment's
 * referralCodePresenter field, replacing any value already there.
 */
package com.seltavan.games.injector.notification;

import dagger.MembersInjector;

public abstract class NotificationMembersInjector implements MembersInjector<ReferralCodeFragment> {
  public static void injectNotificationStore(ReferralCodeFragment instance,
      ReferralCodePresenter notificationStore) {
    instance.referralCodePresenter = notificationStore;
  }
}
