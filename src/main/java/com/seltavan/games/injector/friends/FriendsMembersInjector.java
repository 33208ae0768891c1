/*
 * Static setters that fill a LivesBundleFragment's presenter, its settings field with a
 * ShareHelper, and its purchaseTracker field with a Navigator. Each is a single independent
 * assignment, so they may run in any order.
 */
package com.seltavan.games.injector.friends;

import com.seltavan.games.navigation.Navigator;
import com.seltavan.games.prefs.ShareHelper;

import dagger.MembersInjector;

public abstract class FriendsMembersInjector implements MembersInjector<LivesBundleFragment> {
  public static void injectFriendsCache(LivesBundleFragment instance,
      LivesBundlePresenter friendsCache) {
    instance.livesBundlePresenter = friendsCache;
  }

  public static void injectFriendsSettings(LivesBundleFragment instance,
      ShareHelper friendsSettings) {
    instance.settings = friendsSettings;
  }

  public static void injectPurchaseTracker(LivesBundleFragment instance, Navigator linkHandler) {
    instance.purchaseTracker = linkHandler;
  }
}
