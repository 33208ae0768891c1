/*
 * Drives the app from a cold start under Robolectric and checks where the splash screen sends the
 * user. The first test checks that the application object carries its component, that the splash
 * activity gets its injected members and shows the version, and that a user with no session goes
 * to Login and the splash finishes. The second puts a player and a saved token into the backend
 * and marks the walk-through as seen, so the splash goes to Home instead. Both tests use
 * Host.start to launch the splash and Host.next to follow the activity it starts.
 */
package com.seltavan.games.jobs

import android.widget.TextView
import backend.BackendStandIn
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.di.FeatureModule
import com.seltavan.games.di.HandlerFactory
import com.seltavan.games.di.ViewFactory
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Read by the second test, which writes a player and a token straight into the backend.
     */
    private val backend = Host.backend

    @Test
    fun theSplashIsInjectedShowsTheVersionAndSendsANewUserToLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, SeltavanGamesApplication.instance)
        assertNotNull(SeltavanGamesApplication.instance!!.appComponent)
        val splash = Host.start(SplashActivity::class.java).get()
        assertNotNull(splash.navigation)
        assertNotNull(splash.firebaseRemoteConfigRepository)
        // The module's factories hand on what the module makes.
        assertNotNull(HandlerFactory(FeatureModule()).get())
        assertNotNull(ViewFactory(FeatureModule()).get())
        assertEquals(app.getString(R.string.version_, "1.11.0"),
            splash.findViewById<TextView>(ResourceIds.textViewSplashAppVersion).text.toString())
        assertTrue(Host.next(splash) is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aUserPastTheWalkThroughGoesStraightHome() {
        // The id follows the current player count, so the new player gets the next one.
        val player = BackendStandIn.Player(backend.players.size + 1, UUID.randomUUID().toString(), "", "NG")
        backend.players += player
        // The token is registered with the backend and saved in preferences in one step, so the
        // splash finds a session the backend accepts.
        AppPreferences.authToken = UUID.randomUUID().toString().also { backend.tokens[it] = player }
        AppPreferences.isWalkThrough = true
        val splash = Host.start(SplashActivity::class.java).get()
        assertTrue(Host.next(splash) is HomeActivity)
        assertTrue(splash.isFinishing)
    }
}
