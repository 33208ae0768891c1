package com.seltavan.games.module.home;

import com.seltavan.games.firebase.NotificationType;

// Lookup table from NotificationType ordinals to the case numbers of switch statements in this package.
public final class HomeEventTypeSwitchMap {

    /**
     * Case numbers 1 to 6 follow the order below; constants left unlisted stay 0 and take the
     * default branch.
     */
    public static final int[] $SwitchMap$com$seltavan$games$firebase$NotificationType = new int[NotificationType.values().length];

    static {
        // Indexing by ordinal() ties this table to the current declaration order of NotificationType.
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.REFERRAL.ordinal()] = 1;
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.REFERRAL_LEADERBOARD.ordinal()] = 2;
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.GAME_LEADERBOARD.ordinal()] = 3;
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.FRIENDS_LEADERBOARD.ordinal()] = 4;
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.PRIZE.ordinal()] = 5;
        $SwitchMap$com$seltavan$games$firebase$NotificationType[NotificationType.REFERRAL_PRIZE.ordinal()] = 6;
    }

}
