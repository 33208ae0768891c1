/*
 * Static setters that fill an InvitesFragment's navigation field with a Navigator and its
 * invitesPresenter field; each is one assignment with no checks.
 */
package com.seltavan.games.invites;

import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class InviteMembersInjector implements MembersInjector<InvitesFragment> {
  public static void injectInviteCache(InvitesFragment instance, Navigator inviteCache) {
    instance.navigation = inviteCache;
  }

  public static void injectInviteStore(InvitesFragment instance, InvitesPresenter inviteStore) {
    instance.invitesPresenter = inviteStore;
  }
}
