package com.seltavan.games.friends.leaderboard;

import com.seltavan.games.leaderboard.state.LoadState;

/**
 * Maps LoadState to case numbers 1 to 6 in declaration order for this package's switch. Indexing
 * by ordinal means reordering the enum needs no change here.
 */
public final class GameStateSwitchMap {
  /**
   * Any LoadState added later stays 0 and falls to the switch default until a line is added.
   */
  public static final int[] $SwitchMap$com$seltavan$games$leaderboard$state$LoadState = new int[LoadState.values().length];

  static {
    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.INIT.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.IN_PROGRESS.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.NO_RESULTS.ordinal()] = 3;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.ERROR.ordinal()] = 4;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.OFFLINE.ordinal()] = 5;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.SUCCESS.ordinal()] = 6;
  }

}
