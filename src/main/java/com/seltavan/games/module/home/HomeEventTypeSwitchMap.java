package com.seltavan.games.module.home;

import com.seltavan.games.firebase.EventType;

// Lookup table from EventType ordinals to the case numbers of switch statements in this package.
public final class HomeEventTypeSwitchMap {

    /**
     * Case numbers 1 to 6 follow the order below; constants left unlisted stay 0 and take the
     * default branch.
     */
    public static final int[] $SwitchMap$com$seltavan$games$firebase$EventType = new int[EventType.values().length];

    static {
        // Indexing by ordinal() ties this table to the current declaration order of EventType.
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.REFERRAL.ordinal()] = 1;
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.REFERRAL_LEADERBOARD.ordinal()] = 2;
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.GAME_LEADERBOARD.ordinal()] = 3;
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.FRIENDS_LEADERBOARD.ordinal()] = 4;
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.PRIZE.ordinal()] = 5;
        $SwitchMap$com$seltavan$games$firebase$EventType[EventType.REFERRAL_PRIZE.ordinal()] = 6;
    }

}
