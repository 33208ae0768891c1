/*
 * Checks anonymous sign-in from the splash screen. The new backend player must hold the stored
 * token, a device must be registered for them, and Home must list its games. The second test signs
 * in as a guest twice from a fresh start and expects the same player id both times.
 */
package com.seltavan.games.jobs

import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun anonymousSignInFromTheStartLandsOnHomeWithTheGames() {
        val backend = Host.backend
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<android.view.View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        // The anonymous login appends its new player last.
        val user = backend.players.last()
        assertEquals(user, backend.tokens[AppPreferences.authToken])
        // Device registration finishes asynchronously. Each device entry is a map holding the
        // player's id.
        assertTrue(Host.runUntil { backend.devices.values.any { it["userId"] == user.id } })
        assertTrue(Host.runUntil {
            Host.visibleTexts(home.window.decorView).containsAll(listOf("Brick Breaker"))
        })
        println(Host.visibleTexts(home.window.decorView))
    }

    @Test
    fun aGuestWhoStartsTheAppAgainBeforeTheTourEndsIsTheSamePlayer() {
        val backend = Host.backend
        fun playAsGuest(): Int {
            val login = Host.next(Host.start(SplashActivity::class.java).get()) as LoginActivity
            login.findViewById<android.view.View>(ResourceIds.buttonAnonymousLogin).performClick()
            Host.next(login) as HomeActivity
            return backend.tokens[AppPreferences.authToken]!!.id
        }
        val first = playAsGuest()
        // The second start must reuse the first guest's account instead of creating another.
        assertEquals(first, playAsGuest())
    }
}
