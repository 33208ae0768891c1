package com.seltavan.games.module.inviteleaderboard;

import com.seltavan.games.leaderboard.state.LoadState;

// Lookup table from LoadState ordinals to the case numbers of switch statements in this package.
public final class LoadStatusSwitchMap {

    /**
     * Each of the six LoadState constants gets a distinct case number, from 1 to 6.
     */
    public static final int[] $SwitchMap$com$seltavan$games$leaderboard$state$LoadState = new int[LoadState.values().length];

    static {
        // Entries are indexed by ordinal(), so adding or reordering LoadState constants moves
        // these slots.
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.ERROR.ordinal()] = 2;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.NO_RESULTS.ordinal()] = 3;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.SUCCESS.ordinal()] = 4;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.OFFLINE.ordinal()] = 5;
        $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.INIT.ordinal()] = 6;
    }

}
