/*
 * Static setters Dagger uses to fill a HomeFragment: a Constants goes into referralManager and a
 * ShareHelper into shareReferralUtil, each by plain assignment.
 */
package com.seltavan.games.di.injector2;

import com.seltavan.games.prefs.Constants;
import com.seltavan.games.prefs.ShareHelper;

import dagger.MembersInjector;

public abstract class GameMembersInjector implements MembersInjector<HomeFragment> {
  public static void injectCounter(HomeFragment instance, Constants msisdn) {
    instance.referralManager = msisdn;
  }

  public static void injectDelegate(HomeFragment instance, ShareHelper shareReferral) {
    instance.shareReferralUtil = shareReferral;
  }
}
