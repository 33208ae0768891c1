package com.seltavan.games.injector.score;

import com.seltavan.games.leaderboard.state.LoadState;

/**
 * Maps LoadState for the score screen's switch. The numbering follows that switch's case order,
 * not the enum order, and is independent of GameStateSwitchMap.
 */
public final class ScoreStateSwitchMap {

  /**
   * All six states are listed. Any new state maps to 0 and takes the default branch.
   */
  public static final int[] $SwitchMap$com$seltavan$games$leaderboard$state$LoadState = new int[LoadState.values().length];

  static {

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.IN_PROGRESS.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.ERROR.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.NO_RESULTS.ordinal()] = 3;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.SUCCESS.ordinal()] = 4;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.INIT.ordinal()] = 5;

    $SwitchMap$com$seltavan$games$leaderboard$state$LoadState[LoadState.OFFLINE.ordinal()] = 6;
  }
}
