/*
 * Two lookup tables, each mapping a ContentType ordinal to a switch case number with identical
 * values: HOW_IT_WORKS 1, PRIVACY_POLICY 2, TERMS_AND_CONDITIONS 3.
 */
package com.seltavan.games.repository;

import com.seltavan.games.model.content.ContentType;

public final class ContentTypeSwitchMap {
  public static final int[] $SwitchMap$com$seltavan$games$model$content$ContentType = new int[ContentType.values().length];

  /**
   * Declared final without an initializer, so the static block must assign it exactly once before
   * class initialization ends.
   */
  public static final int[] $SwitchMap$com$seltavan$games$model$content$ContentType$;

  static {
    $SwitchMap$com$seltavan$games$model$content$ContentType[ContentType.HOW_IT_WORKS.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$model$content$ContentType[ContentType.PRIVACY_POLICY.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$model$content$ContentType[ContentType.TERMS_AND_CONDITIONS.ordinal()] = 3;

    // Sized the same way as the first table; entries for constants not listed below stay 0.
    $SwitchMap$com$seltavan$games$model$content$ContentType$ = new int[ContentType.values().length];

    $SwitchMap$com$seltavan$games$model$content$ContentType$[ContentType.HOW_IT_WORKS.ordinal()] = 1;

    $SwitchMap$com$seltavan$games$model$content$ContentType$[ContentType.PRIVACY_POLICY.ordinal()] = 2;

    $SwitchMap$com$seltavan$games$model$content$ContentType$[ContentType.TERMS_AND_CONDITIONS.ordinal()] = 3;
  }
}
