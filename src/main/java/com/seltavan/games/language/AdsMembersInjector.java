/*
 * Static setter that places a LanguagePresenter in a LanguageFragment's languagePresenter field,
 * replacing any previous value.
 */
package com.seltavan.games.language;

import dagger.MembersInjector;

public abstract class AdsMembersInjector implements MembersInjector<LanguageFragment> {
  public static void injectAdsConfig(LanguageFragment instance, LanguagePresenter adsConfig) {
    instance.languagePresenter = adsConfig;
  }
}
