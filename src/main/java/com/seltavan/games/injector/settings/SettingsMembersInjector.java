package com.seltavan.games.injector.settings;

import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

/**
 * Static setters for the injected fields of CreditBundleFragment.
 */
public final class SettingsMembersInjector implements MembersInjector<CreditBundleFragment> {
  /**
   * Stores the CreditBundlePresenter in the presenter field.
   */
  public static void injectSettingsCache(CreditBundleFragment instance,
      CreditBundlePresenter settingsCache) {
    instance.presenter = settingsCache;
  }

  /**
   * Stores the Navigator in the navigator field.
   */
  public static void injectSettingsStore(CreditBundleFragment instance, Navigator settingsStore) {
    instance.navigator = settingsStore;
  }
}
