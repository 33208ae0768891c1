/*
 * Checks how pushes travel from the messaging service to a notification and, on tap, through
 * HomeActivity to the right screen. notify hands a data message to a freshly created service and
 * returns the single notification it posts. push takes the intent saved in that notification's
 * content intent, and tap starts Home with such an intent and lets time pass for Home's delayed
 * routing. Tests then inspect the top visible fragment, the leaderboard pager page, the started
 * activities or the latest dialog. The last test checks that device tokens reach the backend only
 * after sign-in.
 */
package com.seltavan.games.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.firebase.SeltavanGamesMessagingService
import com.seltavan.games.host.Host
import com.seltavan.games.injector.news.LeaderboardFragment
import com.seltavan.games.invites.InvitesFragment
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity
import com.seltavan.games.module.home.HomeFragment
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Base64

/**
 * Base64 text decoded into the prize picture's bytes, which the backend serves in the prize test.
 */
private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * The shared backend, read for players, devices and tokens.
     */
    private val backend = Host.backend

    /**
     * Signing in stores an auth token, which the routing and token tests need before any push is
     * handled.
     */
    private fun signIn() {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        Host.next(login) as HomeActivity
    }

    /** The host's part: the messaging service receives a push; returns the intent its notification's tap sends. */
    private fun push(data: Map<String, String>): Intent = shadowOf(notify(data).contentIntent).savedIntent

    private fun notify(data: Map<String, String>): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clearing earlier notifications lets single() below find only the one this push posts.
        manager.cancelAll()
        // A new service is built and created through Robolectric for each push, so its onCreate
        // has run before the message arrives.
        val service = Robolectric.buildService(SeltavanGamesMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
        // The notification may be posted asynchronously, for example after an image download, so
        // the test waits for it.
        assertTrue(Host.runUntil { shadowOf(manager).allNotifications.isNotEmpty() })
        val notification = shadowOf(manager).allNotifications.single()
        // The notification's title and text come from the subject and body data fields.
        assertEquals(data["subject"], notification.extras.getString("android.title"))
        assertEquals(data["body"], notification.extras.getString("android.text"))
        return notification
    }

    /** The tap: Home opens from the notification's intent and routes it after its 500 ms delay. */
    private fun tap(intent: Intent): HomeActivity {
        val home = Host.start(HomeActivity::class.java, intent).get()
        // A condition that never holds makes runUntil run for its whole limit, giving Home time to
        // route the intent.
        Host.runUntil(2) { false }
        return home
    }

    /**
     * The last visible fragment is taken as the one on top.
     */
    private fun top(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    @Test
    fun aGameLeaderboardPushOpensTheLeaderboardOnAll() {
        signIn()
        val intent = push(mapOf("subject" to "New high score", "body" to "You were overtaken",
            "type" to "GAME_LEADERBOARD", "extraInfo" to ""))
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // The tap intent targets Home and carries the push type as extra_message_type.
        assertEquals("GAME_LEADERBOARD", intent.getStringExtra("extra_message_type"))
        val home = tap(intent)
        assertTrue(top(home) is LeaderboardFragment)
        // GAME_LEADERBOARD selects page 0 of the leaderboard pager, while FRIENDS_LEADERBOARD
        // below selects page 1.
        assertEquals(0, home.findViewById<ViewPager>(ResourceIds.viewPagerLeaderboard).currentItem)
    }

    @Test
    fun pushesRouteToFriendsLeaderboardInvitesOrHomeAlone() {
        signIn()
        val friends = tap(push(mapOf("subject" to "Friends", "body" to "A friend beat you", "type" to "FRIENDS_LEADERBOARD")))
        assertTrue(top(friends) is LeaderboardFragment)
        assertEquals(1, friends.findViewById<ViewPager>(ResourceIds.viewPagerLeaderboard).currentItem)
        val invites = tap(push(mapOf("subject" to "Invites", "body" to "A friend joined", "type" to "REFERRAL")))
        assertTrue(top(invites) is InvitesFragment)
        val board = tap(push(mapOf("subject" to "Invites", "body" to "The board moved", "type" to "REFERRAL_LEADERBOARD")))
        assertTrue(top(board) is InvitesFragment)
        // REFERRAL_LEADERBOARD shows the invites fragment and also starts the invites leaderboard
        // screen.
        assertEquals(InvitesLeaderboardActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)
        tap(push(mapOf("subject" to "Invites", "body" to "You won", "type" to "REFERRAL_PRIZE", "extraInfo" to "Invite Cup")))
        // REFERRAL_PRIZE shows a dialog whose text contains the extraInfo value.
        assertTrue(Host.visibleTexts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).any { "Invite Cup" in it })
        // A type the app doesn't know becomes a plain notification that opens Home only.
        val unknown = push(mapOf("subject" to "News", "body" to "Something new", "type" to "NOT_A_TYPE"))
        // The service maps the unknown type to USER.
        assertEquals("USER", unknown.getStringExtra("extra_message_type"))
        assertTrue(top(tap(unknown)) is HomeFragment)
        // An intent built directly with an unknown type also leaves Home on its own fragment.
        assertTrue(top(tap(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("extra_message_type", "NOT_A_TYPE"))) is HomeFragment)
    }

    @Test
    fun aPushTappedJustBeforeHomeIsLeftIsRoutedOnceHomeIsBack() {
        signIn()
        val intent = push(mapOf("subject" to "Invites", "body" to "A friend joined", "type" to "REFERRAL"))
        // Home gets the intent, then is paused, saved and stopped at once, before its routing
        // delay can run.
        val controller = Host.start(HomeActivity::class.java, intent).pause().saveInstanceState(Bundle()).stop()
        Host.runUntil(1) { false }
        // Time passes while Home is stopped; routing is expected once it restarts and resumes.
        val home = controller.restart().resume().get()
        Host.runUntil(2) { false }
        assertTrue(top(home) is InvitesFragment)
    }

    @Test
    fun aPrizePushShowsTheCongratulationsDialogAndConfetti() {
        signIn()
        // The picture is one the backend serves.
        val image = BackendStandIn.Player(backend.players.size + 1, "prize-${System.nanoTime()}", "", "NG").apply {
            profileImage = backend.baseUrl.replace("/api/", "/media/prize$id.png")
            profileImageBytes = Base64.getDecoder().decode(PNG)
        }
        backend.players += image
        val notification = notify(mapOf("subject" to "You won", "body" to "Well played", "type" to "PRIZE",
            "extraInfo" to "Brick Cup", "imageUrl" to image.profileImage!!))
        // The big-picture extra shows the service fetched the image and attached it.
        assertTrue(notification.extras.get("android.picture") != null)
        val home = tap(shadowOf(notification.contentIntent).savedIntent)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The dialog's text must equal the tournament string formatted with the extraInfo value.
        assertEquals(home.getString(R.string.you_just_won_the_hyper_tournament, "Brick Cup"),
            Host.visibleTexts(dialog.window!!.decorView).first { it.startsWith("You just won") })
        dialog.findViewById<View>(R.id.buttonCongratulationsOk).performClick()
        // Confetti is started after the OK click, so a short run of the main looper comes before
        // the check.
        Host.runUntil(1) { false }
        assertTrue(home.findViewById<KonfettiView>(R.id.viewKonfettiHome).isActive())
    }

    @Test
    fun aNewTokenReRegistersTheDeviceOnlyWhenSignedIn() {
        val service = Robolectric.buildService(SeltavanGamesMessagingService::class.java).create().get()
        // A token that arrives before sign-in must not register any device.
        service.onNewToken("token-signed-out")
        signIn()
        val player = backend.tokens[AppPreferences.authToken]!!
        service.onNewToken("token-signed-in")
        // After sign-in, the new token must reach the backend tied to this player's id.
        assertTrue(Host.runUntil { backend.devices.values.any { it["userId"] == player.id && it.containsValue("token-signed-in") } })
        assertTrue(backend.devices.values.none { it.containsValue("token-signed-out") })
    }
}
