/*
 * Registers two boolean Mixpanel tweaks when the object first loads, both defaulting to true, and
 * holds only the practice-game button tweak.
 */
package com.seltavan.games.config

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.Tweak

object MixpanelTweaks {
  val practiceGameButtonTweak: Tweak<Boolean>

  init {
    MixpanelAPI.booleanTweak("Toggle Referral Code Input", true)
    practiceGameButtonTweak = MixpanelAPI.booleanTweak("Toggle Play Practice Game Button", true)
  }
}
