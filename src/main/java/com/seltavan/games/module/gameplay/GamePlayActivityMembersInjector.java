package com.seltavan.games.module.gameplay;

import com.seltavan.games.firebase.RemoteConfigManager;

/**
 * injectTracker writes the field remoteConfigRepository.
 */
public final class GamePlayActivityMembersInjector implements g.a<GamePlayActivity> {

    public static void injectTracker(GamePlayActivity instance, RemoteConfigManager tracker) {
        instance.remoteConfigRepository = tracker;
    }
}
