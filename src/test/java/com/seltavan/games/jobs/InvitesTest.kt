/*
 * Checks the invites features against the backend: the referral level and progress on the invites
 * tab, the paged invites leaderboard, sharing the referral code, and the code after a username
 * change. Referrals are made outside the app: refer signs in a new player through the backend's
 * HTTP API, sets the given code as that player's referrer, and returns the new player's own code,
 * so chains of players can be built. Each test signs in anonymously from the splash, opens the
 * invites tab from Home's navigation, and compares the texts and list rows shown with what the
 * backend holds.
 */
package com.seltavan.games.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.invites.InvitesFragment
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.module.editprofile.EditProfileActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InvitesTest {

    @Test
    fun theInvitesTabShowsTheBackendsCountAndLevelForAPlayerWithReferrals() {
        val backend = Host.backend
        val home = signIn()
        val me = backend.tokens[AppPreferences.authToken]!!
        // Six other players name this player as their referrer.
        repeat(6) { refer(me.referralCode) }

        val invites = openInvites(home)
        assertTrue(Host.runUntil {
            // VIP needs 15 referrals and the player has 6, so 9 more.
            texts(invites.requireView()).containsAll(listOf("Insider", "9 more referrals to become VIP", "USD3.00 earned"))
        })
        // 6 referrals between Insider's 5 and VIP's 15 fill a tenth of the arc.
        assertEquals(10, invites.requireView().findViewById<ArcProgress>(ResourceIds.arcProgressInvites).getProgress())
        // Each refer call added exactly one referral.
        assertEquals(6, backend.players.count { it.referrer === me })
    }

    @Test
    fun theInvitesLeaderboardShowsTwoPagesAndAsksNoMoreAfterTheLast() {
        val backend = Host.backend
        val home = signIn()
        val me = backend.tokens[AppPreferences.authToken]!!
        // A chain of players, each referred by the one before: every player but the last has one referral.
        var code = me.referralCode
        // The player and the first ten new players each end with one referral, so the chain adds
        // eleven ranked rows.
        repeat(11) { code = refer(code) }
        // Taken before the screen loads, to compare with the rows it shows.
        val expected = ranking()
        assertTrue(expected.size > 10)

        openInvites(home).requireView().findViewById<View>(ResourceIds.layoutToolbarLeaderboard).performClick()
        val board = Host.next(home) as InvitesLeaderboardActivity
        // The screen clears its cache and loads it again 500 ms after it opens; a clear that lands
        // while a later page is on its way leaves the list with that page alone. So that refresh
        // comes first here, before the backend has answered the first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = board.findViewById<RecyclerView>(ResourceIds.recyclerViewLeaderboard)
        // ranking() is read again on each check, so later referrals raise the count the list must
        // reach.
        fun shown(seconds: Long) = Host.scrollUntil(list, seconds) { rows(list).size == ranking().size }
        assertTrue(shown(20))
        assertEquals(expected, rows(list).map { it.username to it.invites })
        // Ranks count from 1, so the index is shifted by one.
        val ownRank = expected.indexOfFirst { it.first == me.username } + 1
        assertTrue(Host.runUntil {
            // The player's own row shows the rank, the name and a single referral.
            texts(board.findViewById(ResourceIds.layoutUserLeaderboard)).containsAll(listOf(ownRank.toString(), me.username, "1"))
        })
        // The rows show their prizes in the board's currency, as the player's own row does.
        list.scrollToPosition(0)
        assertTrue(Host.runUntil { texts(list).contains("USD50") })

        // Ten more referrers after the last page: a further request would bring their rows.
        repeat(10) { code = refer(code) }
        // Ten more referrers make ranking() longer than the loaded list; since no further page is
        // requested, the sizes never match and shown returns false.
        assertEquals(false, shown(3))
        // The rows are the same as before the new referrals.
        assertEquals(expected, rows(list).map { it.username to it.invites })
    }

    @Test
    fun theCodeGoesToTheShareSheetAndAMissingAppOnlyGetsAHint() {
        Host.backend
        val home = signIn()
        val invites = openInvites(home).requireView()
        invites.findViewById<View>(ResourceIds.imageViewWhatsAppShare).performClick()
        // The WhatsApp button shows a hint and starts nothing when that app is not installed.
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.alert_share_whatsapp) })
        assertNull(shadowOf(home).nextStartedActivity)

        invites.findViewById<View>(ResourceIds.imageViewShareMore).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        // More share options go through the system chooser, which wraps a send intent whose text
        // carries the code.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(AppPreferences.referralCode!!))
        // Sharing clears the first-share flag.
        assertEquals(false, AppPreferences.firstInviteShare)
    }

    @Test
    fun aRenamedPlayersSharedCodeIsAcceptedByTheBackend() {
        val backend = Host.backend
        val home = signIn()
        val me = backend.tokens[AppPreferences.authToken]!!
        home.findViewById<View>(ResourceIds.navigation_profile).performClick()
        // The profile shows the current username before the edit.
        assertTrue(Host.runUntil { me.username in Host.visibleTexts(home.window.decorView) })
        home.findViewById<View>(R.id.constraintLayoutProfile).performClick()
        val edit = Host.next(home) as EditProfileActivity
        // A username unique to this player, built from its id.
        edit.findViewById<EditText>(R.id.editTextProfileUsername).setText("renamed${me.id}")
        edit.findViewById<View>(R.id.buttonSaveChangesProfile).performClick()
        assertTrue(Host.runUntil { edit.isFinishing })

        openInvites(home).requireView().findViewById<View>(ResourceIds.imageViewShareMore).performClick()
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text carries the new name, and the backend accepts that name as this player's
        // code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("renamed${me.id}"))
        refer("renamed${me.id}")
        assertEquals(1, backend.players.count { it.referrer === me })
    }

    /** The backend's invites leaderboard: usernames and referral counts, most referrals first. */
    private fun ranking() = Host.backend.players.map { p -> p to Host.backend.players.count { it.referrer === p } }
        .filter { it.second > 0 }.sortedWith(compareBy({ -it.second }, { it.first.id })).map { it.first.username to it.second }

    /** Signs in anonymously from the start and waits until Home shows. */
    private fun signIn(): HomeActivity {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        return Host.next(login) as HomeActivity
    }

    private fun openInvites(home: HomeActivity): InvitesFragment {
        home.findViewById<View>(ResourceIds.navigation_invites).performClick()
        var shown: InvitesFragment? = null
        assertTrue(Host.runUntil {
            // Polls until the fragment exists and has made its view, since requireView throws
            // before that.
            shown = home.supportFragmentManager.fragments.filterIsInstance<InvitesFragment>().firstOrNull()
            shown?.view != null
        })
        return shown!!
    }

    private fun texts(view: View) = Host.visibleTexts(view).map { it.replace(Regex("[\u200e\u200f\u202a-\u202e\u2066-\u2069]"), "") }

    private fun rows(list: RecyclerView): List<InvitesLeaderboardItem> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? PagedListAdapter<InvitesLeaderboardItem, *> ?: return emptyList()
        return adapter.currentList?.snapshot()?.filterNotNull() ?: emptyList()
    }

    /** A new player of another app signs in and adds [referralCode] as referrer; returns the new player's code. */
    private fun refer(referralCode: String): String {
        // Each call creates a new backend player with a random Firebase id, signed in without the
        // app.
        val login = Host.call("POST", "login/firebase", null, mapOf("firebaseUserId" to UUID.randomUUID().toString()))
        Host.call("PUT", "profile/referrer", login["authToken"] as String, mapOf("referralCode" to referralCode))
        // The new player's own code, used to chain further referrals.
        return (login["user"] as Map<*, *>)["referralCode"] as String
    }

}
