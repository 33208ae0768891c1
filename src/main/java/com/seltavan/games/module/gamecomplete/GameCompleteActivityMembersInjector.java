/*
 * Sets two fields on a GameCompleteActivity through static Dagger helpers: the presenter, and a
 * RemoteConfigManager. The RemoteConfigManager arrives as the parameter tracker and is stored in
 * firebaseRemoteConfigRepository. Each helper only assigns, so the order of calls does not matter.
 */
package com.seltavan.games.module.gamecomplete;

import com.seltavan.games.firebase.RemoteConfigManager;

public abstract class GameCompleteActivityMembersInjector implements dagger.MembersInjector<GameCompleteActivity> {

    public static void injectPresenterField(GameCompleteActivity instance,
                                            GameCompletePresenter presenter) {
        instance.gameCompletePresenter = presenter;
    }

    public static void injectFirebaseRemoteConfigRepository(
            GameCompleteActivity instance,
            RemoteConfigManager tracker) {
        instance.firebaseRemoteConfigRepository = tracker;
    }
}
