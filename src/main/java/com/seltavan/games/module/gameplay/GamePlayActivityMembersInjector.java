/*
 * Gives a GamePlayActivity its RemoteConfigManager through one static Dagger helper that only
 * assigns the field and makes no null check.
 */
package com.seltavan.games.module.gameplay;

import com.seltavan.games.firebase.RemoteConfigManager;

/**
 * injectTracker writes the field firebaseRemoteConfigRepository.
 */
public abstract class GamePlayActivityMembersInjector implements dagger.MembersInjector<GamePlayActivity> {

    public static void injectTracker(GamePlayActivity instance, RemoteConfigManager tracker) {
        instance.firebaseRemoteConfigRepository = tracker;
    }
}
