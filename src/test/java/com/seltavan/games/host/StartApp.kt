/*
 * Drives one app start under Robolectric and prints the shown texts of the splash and of the
 * screen it moves to.
 */
package com.seltavan.games.host

import com.seltavan.games.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * README's start command: the app from the manifest's launcher activity, against the backend
 * stand-in, through its splash; prints what the screen it lands on shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("Backend stand-in at ${Host.backend.baseUrl}")
        val splash = Host.start(SplashActivity::class.java).get()
        println("${splash.javaClass.simpleName}: ${Host.visibleTexts(splash.window.decorView)}")
        // Falls back to the splash when it starts nothing within 10 seconds.
        val screen = Host.next(splash) ?: splash
        // done is always false, so the looper runs for the full 2 seconds and lets the landing
        // screen load before it is read.
        Host.runUntil(2) { false }
        println("${screen.javaClass.simpleName}: ${Host.visibleTexts(screen.window.decorView)}")
    }
}
