/*
 * Bridges JavaScript calls from a WebView game to a GamePlayView, with each @JavascriptInterface
 * method passing its argument unchanged to the matching callback. These run on the WebView's
 * background thread, not the main thread.
 */
package com.seltavan.games.module.gameplay.js

import android.webkit.JavascriptInterface
import com.seltavan.games.module.gameplay.GamePlayView

class GameJsInterface(private val view: GamePlayView) {

    @JavascriptInterface
    fun gameLoadComplete() {
        view.onLoadComplete()
    }

    @JavascriptInterface
    fun gameLoadPercent(percent: Int) {
        view.onLoadPercent(percent)
    }

    @JavascriptInterface
    fun gameOver(score: Int) {
        view.onGameOver(score)
    }

    @JavascriptInterface
    fun isGameTerminated(isTerminated: Boolean) {
        view.onTerminationChanged(isTerminated)
    }

    @JavascriptInterface
    fun restart() {
        view.onGameRestart()
    }
}
