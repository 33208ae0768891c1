/*
 * Lookup table turning a FriendsPrizeMedal ordinal into a switch case number: GOLD 1, SILVER 2,
 * BRONZE 3, NO_MEDAL 4.
 */
package com.seltavan.games.friends.leaderboard2;

import com.seltavan.games.model.friends.FriendsPrizeMedal;

public final class MedalSwitchMap {
  /**
   * Sized by the enum's constant count; a constant not set below stays 0 and matches none of those
   * cases.
   */
  public static final int[] $SwitchMap$com$seltavan$games$model$friends$FriendsPrizeMedal = new int[FriendsPrizeMedal.values().length];

  static {
    $SwitchMap$com$seltavan$games$model$friends$FriendsPrizeMedal[FriendsPrizeMedal.GOLD.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$model$friends$FriendsPrizeMedal[FriendsPrizeMedal.SILVER.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$model$friends$FriendsPrizeMedal[FriendsPrizeMedal.BRONZE.ordinal()] = 3;

    $SwitchMap$com$seltavan$games$model$friends$FriendsPrizeMedal[FriendsPrizeMedal.NO_MEDAL.ordinal()] = 4;
  }
}
