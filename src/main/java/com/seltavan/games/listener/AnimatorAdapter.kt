/*
 * Implements every Animator.AnimatorListener callback as a no-op. Subclasses override only the
 * events they need, as the loading dialog does for onAnimationEnd.
 */
package com.seltavan.games.listener

import android.animation.Animator

open class AnimatorAdapter : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
  }
}
