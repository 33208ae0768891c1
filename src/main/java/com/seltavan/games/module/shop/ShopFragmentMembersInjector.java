package com.seltavan.games.module.shop;

import com.seltavan.games.firebase.RemoteConfigManager;

/**
 * The fragment takes the same two dependencies as ShopActivity and stores them in fields of the
 * same names.
 */
public abstract class ShopFragmentMembersInjector implements dagger.MembersInjector<ShopFragment> {

    public static void injectPresenterField(ShopFragment instance, ShopPresenter presenter) {
        instance.shopPresenter = presenter;
    }

    public static void injectTracker(ShopFragment instance, RemoteConfigManager tracker) {
        instance.firebaseRemoteConfigRepository = tracker;
    }
}
