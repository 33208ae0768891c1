package com.seltavan.games.module.shop;

import com.seltavan.games.firebase.RemoteConfigManager;

/**
 * The fragment takes the same two dependencies as ShopActivity but stores them in differently
 * named fields.
 */
public final class ShopFragmentMembersInjector implements g.a<ShopFragment> {

    public static void injectPresenterField(ShopFragment instance, ShopPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(ShopFragment instance, RemoteConfigManager tracker) {
        instance.firebaseRemoteConfigRepository = tracker;
    }
}
