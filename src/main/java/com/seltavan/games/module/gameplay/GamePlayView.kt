/*
 * Callbacks a gameplay screen receives for loading progress, termination state, game over with
 * score, and restart.
 */
package com.seltavan.games.module.gameplay

import com.seltavan.games.mvp.SelfReflectiveError

interface GamePlayView : SelfReflectiveError {
    fun onTerminationChanged(isTerminated: Boolean)
    fun onLoadPercent(percent: Int)
    fun onGameOver(score: Int)

    fun onGameRestart()

    fun onLoadComplete()
}
