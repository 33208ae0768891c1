/*
 * Checks screen rules that hold apart from any journey. The invites leaderboard must show its list
 * or its empty view depending on the call's outcome, and a quick second tap on login must be
 * ignored.
 */
package com.seltavan.games.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.seltavan.games.ResourceIds
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UiRulesTest {
    private val backend = Host.backend

    @Test
    fun theInvitesLeaderboardShowsTheListAndTheUsersRowOnSuccess() {
        val user = Host.signedIn()
        // The second player names the first as referrer, so the first has one invitee to rank.
        Host.signedIn().referrer = user
        // Points the app at the first player's token, found by identity in the token map.
        AppPreferences.authToken = backend.tokens.entries.first { it.value === user }.key
        val screen = Host.start(InvitesLeaderboardActivity::class.java).get()
        assertTrue(Host.runUntil {
            screen.findViewById<View>(ResourceIds.layoutUserLeaderboard).isShown &&
                screen.findViewById<TextView>(ResourceIds.textViewLeaderboardUsername).text.toString() == user.username
        })
        assertTrue(screen.findViewById<View>(ResourceIds.recyclerViewLeaderboard).isShown)
        assertFalse(screen.findViewById<View>(ResourceIds.textViewNoLeaderboard).isShown)
    }

    @Test
    fun theInvitesLeaderboardShowsTheEmptyViewWhenTheCallFails() {
        // A random token the backend never issued makes the leaderboard call fail.
        AppPreferences.authToken = "ended-${UUID.randomUUID()}"
        val screen = Host.start(InvitesLeaderboardActivity::class.java).get()
        assertTrue(Host.runUntil { screen.findViewById<View>(ResourceIds.textViewNoLeaderboard).isShown })
        assertFalse(screen.findViewById<View>(ResourceIds.recyclerViewLeaderboard).isShown)
        assertFalse(screen.findViewById<View>(ResourceIds.layoutUserLeaderboard).isShown)
    }

    @Test
    fun aSecondTapWithinTheWindowIsIgnored() {
        val login = Host.start(LoginActivity::class.java).get()
        // The device has been up longer than one click window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Counts tokens first, so the check below can prove that exactly one login happened.
        val before = backend.tokens.size
        val button = login.findViewById<View>(ResourceIds.buttonAnonymousLogin)
        button.performClick()
        // The second tap comes at once, inside the click window.
        button.performClick()
        assertTrue(Host.next(login) is HomeActivity)
        Host.runUntil(2) { false }
        // Two taps but one new token: with 5 tokens before, 6 remain after.
        assertEquals(before + 1, backend.tokens.size)
    }
}
