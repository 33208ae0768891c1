/*
 * Click listener that runs its action only when at least intervalMillis, 1000 by default, has
 * passed since the last accepted click, measured with elapsedRealtime.
 */
package com.seltavan.games.view

import android.os.SystemClock
import android.view.View

class ThrottledClickListener (
    private var intervalMillis: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

  private var lastClickTime: Long = 0

  override fun onClick(v: View) {
    val elapsed = SystemClock.elapsedRealtime() - lastClickTime
    // For example, clicks at 5000 and 5400 ms give an elapsed time of 400, which is below 1000, so
    // the second click is dropped; a dropped click does not reset the timer.
    if (elapsed < intervalMillis)
      return

    lastClickTime = SystemClock.elapsedRealtime()
    onSafeCLick.invoke(v)
  }
}
