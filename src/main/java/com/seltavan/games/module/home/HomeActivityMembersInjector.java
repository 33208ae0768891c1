/*
 * Hands a HomeActivity its RemoteConfigManager; injectTracker assigns it to the firebaseManager
 * field without any check.
 */
package com.seltavan.games.module.home;

import com.seltavan.games.firebase.RemoteConfigManager;

public abstract class HomeActivityMembersInjector implements dagger.MembersInjector<HomeActivity> {

    public static void injectTracker(HomeActivity instance, RemoteConfigManager firebaseManager) {
        instance.firebaseManager = firebaseManager;
    }
}
