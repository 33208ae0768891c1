package com.seltavan.games.friends.leaderboard;

import com.seltavan.games.leaderboard.state.GameState;

/**
 * Maps GameState to case numbers 1 to 6 in declaration order for this package's switch. Indexing
 * by ordinal means reordering the enum needs no change here.
 */
public final class GameStateSwitchMap {
  /**
   * Any GameState added later stays 0 and falls to the switch default until a line is added.
   */
  public static final int[] $SwitchMap$com$seltavan$games$leaderboard$state$GameState = new int[GameState.values().length];

  static {
    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.INIT.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.IN_PROGRESS.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.NO_RESULTS.ordinal()] = 3;

    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.ERROR.ordinal()] = 4;

    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.OFFLINE.ordinal()] = 5;

    $SwitchMap$com$seltavan$games$leaderboard$state$GameState[GameState.SUCCESS.ordinal()] = 6;
  }

}
