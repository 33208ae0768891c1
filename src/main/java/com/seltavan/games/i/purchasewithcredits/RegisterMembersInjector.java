/*
 * Static setters Dagger calls to fill a PurchaseWithCreditsFragment's presenter field and its
 * navigation field; each is a plain assignment with no checks.
 */
package com.seltavan.games.i.purchasewithcredits;

import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class RegisterMembersInjector implements MembersInjector<PurchaseWithCreditsFragment> {
  public static void injectRegisterCache(PurchaseWithCreditsFragment instance,
      PurchaseWithCreditsPresenter registerCache) {
    instance.purchaseWithCreditsPresenter = registerCache;
  }

  public static void injectRegisterStore(PurchaseWithCreditsFragment instance,
      Navigator registerStore) {
    instance.navigation = registerStore;
  }
}
