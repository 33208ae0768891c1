/*
 * Table mapping an InvitesLevelType ordinal to a switch case number: RISING_STAR 1, INSIDER 2, VIP
 * 3.
 */
package com.seltavan.games.invites;

import com.seltavan.games.model.invite.InvitesLevelType;

public final class InviteLevelSwitchMap {

  /**
   * Any constant left unset keeps 0, which matches none of those cases.
   */
  public static final int[] $SwitchMap$com$seltavan$games$model$invite$InvitesLevelType = new int[InvitesLevelType.values().length];

  static {

    $SwitchMap$com$seltavan$games$model$invite$InvitesLevelType[InvitesLevelType.RISING_STAR.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$model$invite$InvitesLevelType[InvitesLevelType.INSIDER.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$model$invite$InvitesLevelType[InvitesLevelType.VIP.ordinal()] = 3;
  }
}
