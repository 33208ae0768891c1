/*
 * Static setter that stores a CurrencyPresenter in a CurrencyFragment's currencyPresenter field,
 * with no null check.
 */
package com.seltavan.games.injector.profile;

import dagger.MembersInjector;

public abstract class ProfileMembersInjector implements MembersInjector<CurrencyFragment> {
  public static void injectProfileStore(CurrencyFragment instance, CurrencyPresenter profileStore) {
    instance.currencyPresenter = profileStore;
  }
}
