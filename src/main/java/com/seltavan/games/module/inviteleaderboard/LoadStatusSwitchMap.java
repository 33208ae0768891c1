package com.seltavan.games.module.inviteleaderboard;

import com.seltavan.games.leaderboard.state.LoadStatus;

// Lookup table from LoadStatus ordinals to the case numbers of switch statements in this package.
public final class LoadStatusSwitchMap {

    /**
     * Each of the six LoadStatus constants gets a distinct case number, from 1 to 6.
     */
    public static final int[] $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus = new int[LoadStatus.values().length];

    static {
        // Entries are indexed by ordinal(), so adding or reordering LoadStatus constants moves
        // these slots.
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.NO_RESULTS.ordinal()] = 3;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.OFFLINE.ordinal()] = 5;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadStatus[LoadStatus.INIT.ordinal()] = 6;
    }

}
