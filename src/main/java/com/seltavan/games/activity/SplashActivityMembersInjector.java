/*
 * Sets the two injected fields of a SplashActivity, a Navigator and a RemoteConfigManager, through
 * static helpers that Dagger members injection can call.
 */
package com.seltavan.games.activity;

import com.seltavan.games.firebase.RemoteConfigManager;
import com.seltavan.games.navigation.Navigator;
import dagger.MembersInjector;

public abstract class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

    public static void injectAppDependency(SplashActivity splashActivity, Navigator navigation) {
        splashActivity.navigation = navigation;
    }

    /**
     * Kept separate from the navigator setter so each field is assigned on its own; neither method
     * checks its argument for null.
     */
    public static void injectFirebaseDependency(SplashActivity splashActivity, RemoteConfigManager firebaseRemoteConfigRepository) {
        splashActivity.firebaseRemoteConfigRepository = firebaseRemoteConfigRepository;
    }

}
