/*
 * Static setters that fill three ProfileFragment fields: navigation, the presenter, and the
 * RemoteConfigManager kept as firebaseRemoteConfigRepository. The methods are independent, so call
 * order does not matter, and each overwrites its field.
 */
package com.seltavan.games.injector.chat;

import com.seltavan.games.firebase.RemoteConfigManager;
import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class ChatMembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectChatCache(ProfileFragment instance, Navigator chatCache) {
    instance.navigation = chatCache;
  }

  public static void injectChatStore(ProfileFragment instance, ProfilePresenter chatStore) {
    instance.profilePresenter = chatStore;
  }

  public static void injectChatNotifier(ProfileFragment instance,
      RemoteConfigManager chatNotifier) {
    instance.firebaseRemoteConfigRepository = chatNotifier;
  }
}
