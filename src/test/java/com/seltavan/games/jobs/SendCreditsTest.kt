/*
 * Drives the send-credits journey end to end through the real screens under Robolectric, checking
 * both what the screens show and the backend's player records. openSend walks through splash,
 * anonymous login and Home, then sets the new player's balance directly on the backend record. It
 * waits for Profile to show that balance before opening the recipient screen, so every test starts
 * from a known amount. The first test goes through the recipient, amount and review screens to a
 * completed transfer. The second stops at the recipient screen when the backend rejects the
 * username.
 */
package com.seltavan.games.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import backend.BackendStandIn
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.module.recipientusername.RecipientUsernameActivity
import com.seltavan.games.module.sendproducts.SendProductsActivity
import com.seltavan.games.module.sendproductsreview.SendProductsReviewActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SendCreditsTest {
    /** Signs a new player in from the start, gives them [coins] credits, and opens Profile → Send. */
    private fun openSend(backend: BackendStandIn, coins: Int): Pair<RecipientUsernameActivity, BackendStandIn.Player> {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        // The stored auth token is the key into the backend's token map, so this finds the record
        // the login just created. The coins written next are what Profile must then show.
        val user = backend.tokens[AppPreferences.authToken]!!
        user.coins = coins
        home.findViewById<View>(R.id.navigation_profile).performClick()
        // Waiting for the balance text, "10 credits" in the first test, proves the new balance
        // reached the screen before Send is opened.
        assertTrue(Host.runUntil { shown(home).contains("$coins credits") })
        home.findViewById<View>(R.id.layoutSendProducts).performClick()
        return Host.next(home) as RecipientUsernameActivity to user
    }

    /** The texts the activity shows, joined, without the bidi marks. */
    private fun shown(activity: Activity) =
        Host.visibleTexts(activity.window.decorView).joinToString("|").replace(Regex("[\u200e\u200f\u202a-\u202e\u2066-\u2069]"), "")

    @Test
    fun sendingThreeCreditsMovesThemToTheRecipient() {
        val backend = Host.backend
        // The friend's id follows the current player count, and its username is built from that
        // id, so each run adds a distinct recipient that holds one credit.
        val friend = BackendStandIn.Player(backend.players.size + 1, "friend-${backend.players.size}", "", "NG")
            .also { it.username = "friend${it.id}"; it.coins = 1; backend.players += it }
        val (recipient, user) = openSend(backend, 10)
        assertFalse(recipient.findViewById<View>(R.id.btnRecipientNumberNext).isEnabled) // no username yet
        recipient.findViewById<EditText>(R.id.editTextRecipientUsername).setText(friend.username)
        assertTrue(recipient.findViewById<View>(R.id.btnRecipientNumberNext).isEnabled)
        recipient.findViewById<View>(R.id.btnRecipientNumberNext).performClick()
        val send = Host.next(recipient) as SendProductsActivity
        val slider = send.findViewById<SeekBar>(R.id.seekBarSendLivesSlider)
        // The slider's maximum follows the sender's balance, 10 here.
        assertEquals(10, slider.max)
        // The slider is still at zero, so this tap must be refused with the provide-lives alert
        // instead of opening review.
        send.findViewById<View>(R.id.btnSendLivesNext).performClick()
        assertTrue(Host.runUntil(1) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(send.getString(R.string.alert_provide_lives), ShadowToast.getTextOfLatestToast())
        // Lets a second pass before the same Next button is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        slider.progress = 3
        send.findViewById<View>(R.id.btnSendLivesNext).performClick()
        val review = Host.next(send) as SendProductsReviewActivity
        assertTrue(shown(review).contains(friend.username))
        review.findViewById<View>(R.id.btnSendLivesReviewSendNow).performClick()
        val home = Host.next(review) as HomeActivity
        assertEquals(review.getString(R.string.lives_sent_success_message), ShadowToast.getTextOfLatestToast())
        // 10 minus the 3 sent leaves 7 with the sender. The friend's 1 plus 3 makes 4.
        assertEquals(7, user.coins)
        assertEquals(4, friend.coins)
        home.findViewById<View>(R.id.navigation_profile).performClick()
        // Profile must reflect the transfer, showing 7 instead of the starting 10.
        assertTrue(Host.runUntil { shown(home).contains("7 credits") })
    }

    @Test
    fun anUnknownRecipientShowsTheBackendsError() {
        val (recipient, _) = openSend(Host.backend, 5)
        // No backend player has this username, so the lookup fails.
        recipient.findViewById<EditText>(R.id.editTextRecipientUsername).setText("nobody-here")
        recipient.findViewById<View>(R.id.btnRecipientNumberNext).performClick()
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() != null })
        // The toast shows the backend's own error text as it arrives.
        assertEquals("There is no player with that username", ShadowToast.getTextOfLatestToast())
    }
}
