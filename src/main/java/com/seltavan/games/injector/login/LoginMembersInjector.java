/*
 * Static setters that give a PurchaseWithCashFragment its presenter and its Navigator; each only
 * assigns its argument to one field, overwriting what was there.
 */
package com.seltavan.games.injector.login;

import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class LoginMembersInjector implements MembersInjector<PurchaseWithCashFragment> {
  public static void injectLoginCache(PurchaseWithCashFragment instance,
      PurchaseWithCashPresenter loginCache) {
    instance.purchaseWithCashPresenter = loginCache;
  }

  public static void injectLoginStore(PurchaseWithCashFragment instance, Navigator loginStore) {
    instance.navigation = loginStore;
  }
}
