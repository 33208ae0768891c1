/*
 * Static setters that fill a CreditBundleFragment's creditBundlePresenter and navigation fields,
 * one plain assignment each.
 */
package com.seltavan.games.injector.settings;

import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class SettingsMembersInjector implements MembersInjector<CreditBundleFragment> {
  /**
   * Stores the CreditBundlePresenter in the creditBundlePresenter field.
   */
  public static void injectSettingsCache(CreditBundleFragment instance,
      CreditBundlePresenter settingsCache) {
    instance.creditBundlePresenter = settingsCache;
  }

  /**
   * Independent of injectSettingsCache, so the two may run in either order.
   */
  public static void injectSettingsStore(CreditBundleFragment instance, Navigator settingsStore) {
    instance.navigation = settingsStore;
  }
}
