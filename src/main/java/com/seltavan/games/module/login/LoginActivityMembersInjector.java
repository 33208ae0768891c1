/*
 * Fills three LoginActivity fields through static Dagger helpers that use plain assignments.
 * injectUserRepository takes a Navigator and writes the navigation field, while injectSession
 * writes a FirebaseAuthHelper into firebaseAuthRepository.
 */
package com.seltavan.games.module.login;

import com.seltavan.games.firebase.FirebaseAuthHelper;
import com.seltavan.games.navigation.Navigator;

public abstract class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {

    public static void injectUserRepository(LoginActivity instance, Navigator navigator) {
        instance.navigation = navigator;
    }

    public static void injectPresenterField(LoginActivity instance, LoginPresenter presenter) {
        instance.loginPresenter = presenter;
    }

    public static void injectSession(LoginActivity instance, FirebaseAuthHelper session) {
        instance.firebaseAuthRepository = session;
    }
}
