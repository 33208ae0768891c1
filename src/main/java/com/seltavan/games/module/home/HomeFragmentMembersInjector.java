/*
 * Fills four fields of a HomeFragment through static Dagger helpers, each a plain assignment with
 * no checks, so they can run in any order. Method and field names differ: injectProfileRepository
 * writes playStoreNavigation, injectSession writes firebaseAuthRepository and injectNavigator
 * writes navigation.
 */
package com.seltavan.games.module.home;

import com.seltavan.games.injector.profile.ProfileRepository;
import com.seltavan.games.firebase.FirebaseAuthHelper;
import com.seltavan.games.navigation.Navigator;

public abstract class HomeFragmentMembersInjector implements dagger.MembersInjector<HomeFragment> {

    public static void injectNavigator(HomeFragment instance, Navigator navigator) {
        instance.navigation = navigator;
    }

    public static void injectPresenterField(HomeFragment instance, HomePresenter presenter) {
        instance.homePresenter = presenter;
    }

    public static void injectProfileRepository(HomeFragment instance, ProfileRepository profileRepository) {
        instance.playStoreNavigation = profileRepository;
    }

    public static void injectSession(HomeFragment instance, FirebaseAuthHelper session) {
        instance.firebaseAuthRepository = session;
    }
}
