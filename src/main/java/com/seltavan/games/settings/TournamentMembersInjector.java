/*
 * Static setters that fill four SettingsFragment fields: a LogoutView into settingsPresenter, a
 * Navigator into navigation, a RemoteConfigManager into firebaseRemoteConfigRepository and a
 * FirebaseAuthHelper into firebaseRepository.
 */
package com.seltavan.games.settings;

import com.seltavan.games.firebase.FirebaseAuthHelper;
import com.seltavan.games.firebase.RemoteConfigManager;
import com.seltavan.games.navigation.Navigator;

import dagger.MembersInjector;

public abstract class TournamentMembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectTournamentCache(SettingsFragment instance,
      LogoutView tournamentCache) {
    instance.settingsPresenter = tournamentCache;
  }

  public static void injectTournamentStore(SettingsFragment instance,
      Navigator tournamentStore) {
    instance.navigation = tournamentStore;
  }

  /**
   * None of the four setters reads another field, so they can be called in any order, and calling
   * one twice keeps only the last value.
   */
  public static void injectTournamentNotifier(SettingsFragment instance,
      RemoteConfigManager tournamentNotifier) {
    instance.firebaseRemoteConfigRepository = tournamentNotifier;
  }

  public static void injectTournamentRepository(SettingsFragment instance,
      FirebaseAuthHelper tournamentRepository) {
    instance.firebaseRepository = tournamentRepository;
  }
}
