/*
 * Sets a ShopActivity's presenter and its RemoteConfigManager through two static Dagger helpers
 * that only assign fields. The RemoteConfigManager is held in firebaseRemoteConfigRepository.
 */
package com.seltavan.games.module.shop;

import com.seltavan.games.firebase.RemoteConfigManager;

public abstract class ShopActivityMembersInjector implements dagger.MembersInjector<ShopActivity> {

    public static void injectPresenterField(ShopActivity instance, ShopPresenter presenter) {
        instance.shopPresenter = presenter;
    }

    public static void injectTracker(ShopActivity instance, RemoteConfigManager tracker) {
        instance.firebaseRemoteConfigRepository = tracker;
    }
}
