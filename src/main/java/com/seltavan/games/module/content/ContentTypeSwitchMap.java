/*
 * Builds two int tables indexed by ContentType ordinal and fills them once in the static
 * initializer. The first maps PRIVACY_POLICY to 1 and HOW_IT_WORKS to 2; the second maps only
 * PRIVACY_POLICY to 1.
 */
package com.seltavan.games.module.content;

import com.seltavan.games.model.content.ContentType;

// Lookup tables from ContentType ordinals to the case numbers of switch statements in this package.
public final class ContentTypeSwitchMap {

    public static final int[] $SwitchMap$com$seltavan$games$model$content$ContentType = new int[ContentType.values().length];
    public static final int[] $SwitchMap$com$seltavan$games$model$content$ContentType$;

    static {
        $SwitchMap$com$seltavan$games$model$content$ContentType[ContentType.PRIVACY_POLICY.ordinal()] = 1;
        $SwitchMap$com$seltavan$games$model$content$ContentType[ContentType.HOW_IT_WORKS.ordinal()] = 2;
        // Every other constant's slot keeps Java's default of 0, which matches no case label.
        $SwitchMap$com$seltavan$games$model$content$ContentType$ = new int[ContentType.values().length];
        $SwitchMap$com$seltavan$games$model$content$ContentType$[ContentType.PRIVACY_POLICY.ordinal()] = 1;
    }

}
