/*
 * Assigns a Navigator to a BaseActivity's navigation field through a static helper that Dagger
 * members injection can call.
 */
package com.seltavan.games.activity;

import com.seltavan.games.navigation.Navigator;
import dagger.MembersInjector;

public abstract class ActivityMembersInjector implements MembersInjector<BaseActivity> {

    public static void injectAppDependency(BaseActivity baseActivity, Navigator navigation) {
        baseActivity.navigation = navigation;
    }

}
