/*
 * Checks the Global and Friends tabs of the leaderboard screen against the backend and the app's
 * Room cache. Other players are made through the backend's HTTP API with player and score, which
 * record an official completion and then a leaderboard submission; the signed-in player scores the
 * same way. Tests open the leaderboard from Home's toolbar, wait for both tabs to exist, and read
 * rows from the paged adapters or from the cached tables. The Friends tab connects through
 * Facebook login, with the friend ids set before the click.
 */
package com.seltavan.games.jobs

import android.view.View
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.friends.leaderboard.FriendsLeaderboardFragment
import com.seltavan.games.host.Host
import com.seltavan.games.injector.news.LeaderboardFragment
import com.seltavan.games.injector.score.GlobalLeaderboardFragment
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.room.database.SeltavanGamesDatabase
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    /**
     * The game id of every score posted and every board read here.
     */
    private val game = 1L

    @Test
    fun theGlobalTabShowsTheBackendsScoresInOrderAcrossTwoPagesWithThePlayersOwnRow() {
        val backend = Host.backend
        // Eleven other players with the scores 100 to 110.
        repeat(11) { player(score = 100 + it) }
        val home = signIn()
        // 150 puts this player above those eleven, though a board that earlier tests filled may
        // hold higher scores.
        score(AppPreferences.authToken!!, 150)
        val me = backend.tokens[AppPreferences.authToken]!!

        val global = openLeaderboard(home).childFragmentManager.fragments.filterIsInstance<GlobalLeaderboardFragment>().single()
        val list = global.requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewLeaderboard)
        // Highest score first, ties broken by the lower player id, each entry named by its player.
        val expected = backend.leaderboards[game]!!.entries.sortedWith(compareBy({ -it.value }, { it.key }))
            .map { e -> backend.players.first { it.id == e.key }.username to e.value }
        assertTrue(expected.size > 10)
        // Earlier test classes leave more rows on the shared board: the test reads it all, as a
        // user scrolling over the whole list, top included, would.
        assertTrue(Host.scrollUntil(list, 30) { rows<GameLeaderboardItem>(list).size == expected.size })
        assertEquals(expected, rows<GameLeaderboardItem>(list).map { it.username to it.score })
        // This player's rank in that order, counted from 1.
        val ownRank = expected.indexOfFirst { it.first == me.username } + 1
        // The player's own row shows the rank, the name and the 150 submitted.
        assertTrue(Host.runUntil {
            Host.visibleTexts(global.requireView().findViewById(ResourceIds.layoutUserLeaderboard))
                .containsAll(listOf(ownRank.toString(), me.username, "150"))
        })

        // The app goes to the background and comes back to the same screen: the refresh on its
        // return reaches the list.
        val top = player(score = expected.first().second + 1).second
        try {
            // Runs the pause-to-resume sequence of a trip to the background, on the same activity.
            with(InstrumentationRegistry.getInstrumentation()) {
                callActivityOnPause(home)
                callActivityOnStop(home)
                callActivityOnRestart(home)
                callActivityOnStart(home)
                callActivityOnResume(home)
            }
            // Row user ids are longs while backend ids are ints.
            assertTrue(Host.runUntil { rows<GameLeaderboardItem>(list).firstOrNull()?.userId == top.toLong() })
        } finally {
            // Taken off the shared board so later tests do not see this top score.
            backend.leaderboards[game]!!.remove(top)
        }
    }

    @Test
    fun refreshingOneTabLeavesTheOtherTabsCache() {
        val backend = Host.backend
        // A friend with a high score and a Facebook id, so they show on both tabs.
        val (friendToken, friendId) = player(score = 900_000, facebookId = "fb-" + UUID.randomUUID())
        val home = signIn()
        score(AppPreferences.authToken!!, 80)
        // The Friends tab clears and refetches its cache by itself: 500 ms after its view is made and
        // after the Facebook login, and again when a clear lands after a fetch's rows. Each step below
        // waits until [done] has held, with that cache untouched, for a second, so that only the
        // Global refresh can have touched it since.
        val friendsChanged = AtomicLong()
        // Room's invalidation tracker reports every change to the friends table.
        val tracker = SeltavanGamesDatabase.getInstance()!!.invalidationTracker
        val observer = object : InvalidationTracker.Observer("friends_leaderboard") {
            override fun onInvalidated(tables: MutableSet<String>) = friendsChanged.set(System.currentTimeMillis())
        }
        tracker.addObserver(observer)
        // A moment when done is false counts as a change too, so the wait ends only after a full
        // second with done holding and the table quiet.
        fun settled(done: () -> Boolean) = Host.runUntil(30) {
            if (!done()) friendsChanged.set(System.currentTimeMillis())
            System.currentTimeMillis() - friendsChanged.get() > 1000
        }

        // The friend's Facebook id is reported as the new Facebook user's friend.
        val friends = connectFriends(home, listOf(backend.players.first { it.id == friendId }.facebookId))
        val global = (friends.parentFragment as LeaderboardFragment).childFragmentManager.fragments
            .filterIsInstance<GlobalLeaderboardFragment>().single()
        // Both caches start with the friend's 900000.
        assertTrue(settled { cached("game_leaderboard", friendId) == 900_000 && cached("friends_leaderboard", friendId) == 900_000 })
        // The backend now has 990000 for the friend, but neither cache has it yet.
        score(friendToken, 990_000)

        // Only the Global tab is refreshed.
        global.globalLeaderboardPresenter.refreshLeaderboard()
        assertTrue(settled { cached("game_leaderboard", friendId) == 990_000 })
        // Removed before the last read, which needs no further wait.
        tracker.removeObserver(observer)
        // The Friends cache still has the old score, so the Global refresh did not clear it.
        assertEquals(900_000, cached("friends_leaderboard", friendId))
    }

    @Test
    fun challengingAFriendMarksThatRow() {
        val backend = Host.backend
        val friendId = player(score = null, facebookId = "fb-" + UUID.randomUUID()).second // never played
        val friend = backend.players.first { it.id == friendId }
        val home = signIn()
        score(AppPreferences.authToken!!, 40)
        val friends = connectFriends(home, listOf(friend.facebookId))
        val list = friends.requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewFriendsLeaderboard)
        var challenge: TextView? = null
        // Scrolls to the friend's row in the loaded list and looks among the attached row views
        // for the one showing the friend's name, taking its challenge button; it polls until the
        // button is found.
        fun showsFriend() = Host.runUntil {
            list.scrollToPosition(rows<FriendsLeaderboardItem>(list).indexOfFirst { it.userId == friend.id.toLong() })
            challenge = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { row -> Host.visibleTexts(row).contains(friend.username) }
                ?.findViewById(ResourceIds.textViewFriendsLeaderboardItemChallenge)
            challenge != null
        }
        assertTrue(showsFriend())
        assertEquals(home.getString(R.string.challenge), challenge!!.text)
        challenge!!.performClick()

        val me = backend.tokens[AppPreferences.authToken]!!
        // The backend records the challenge from this player to the friend for the game.
        assertTrue(Host.runUntil { Triple(me.id, game, friend.id) in backend.challenges })
        // The row is found again after the change and shows Sent.
        assertTrue(Host.runUntil { showsFriend() && challenge!!.text == home.getString(R.string.sent) })
        assertFalse(challenge!!.isEnabled)
    }

    /** Signs in anonymously from the start and waits until Home shows the games. */
    private fun signIn(): HomeActivity {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        // Home has chosen this game for the leaderboard, so the screen opens on it.
        assertTrue(Host.runUntil { AppPreferences.leaderboardGameId == game })
        return home
    }

    private fun openLeaderboard(home: HomeActivity): LeaderboardFragment {
        home.findViewById<View>(ResourceIds.layoutToolbarLeaderboard).performClick()
        var shown: LeaderboardFragment? = null
        assertTrue(Host.runUntil {
            shown = home.supportFragmentManager.fragments.filterIsInstance<LeaderboardFragment>().firstOrNull()
            // Two children: the Global and Friends tabs.
            shown?.childFragmentManager?.fragments?.size == 2
        })
        return shown!!
    }

    /** Opens the Friends tab and connects with Facebook as a new Facebook user with these friends. */
    private fun connectFriends(home: HomeActivity, friendIds: List<String>): FriendsLeaderboardFragment {
        LoginManager.getInstance().logOut() // a device where Facebook was never connected
        val pager = openLeaderboard(home)
        // Page 1 of the pager is the Friends tab.
        pager.requireView().findViewById<ViewPager>(ResourceIds.viewPagerLeaderboard).currentItem = 1
        val friends = pager.childFragmentManager.fragments.filterIsInstance<FriendsLeaderboardFragment>().single()
        val connect = friends.requireView().findViewById<View>(ResourceIds.layoutFriendsLeaderboardConnectWithFacebook)
        // The connect prompt shows only while Facebook is not connected.
        assertTrue(Host.runUntil { connect.isShown })
        // The friend ids and a new Facebook user are set before the click that starts the login.
        GraphRequest.setTestFriendIds(friendIds)
        LoginManager.setTestUser("fb-" + UUID.randomUUID(), "Me")
        connect.performClick()
        return friends
    }

    private fun <T> rows(list: RecyclerView): List<T> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? PagedListAdapter<T, *> ?: return emptyList()
        return adapter.currentList?.snapshot()?.filterNotNull() ?: emptyList()
    }

    /** The score the app's Room cache holds in [table] for the player, -1 for none. */
    private fun cached(table: String, userId: Int): Int =
        SeltavanGamesDatabase.getInstance()!!.query("SELECT score FROM $table WHERE userId = ?", arrayOf<Any>(userId))
            .use { if (it.moveToFirst()) it.getInt(0) else -1 }

    /** A player of another app: signs in, plays an official run of the game and submits [score], if any. */
    private fun player(score: Int?, facebookId: String = ""): Pair<String, Int> {
        val login = Host.call("POST", "login/firebase", null, mapOf("firebaseUserId" to UUID.randomUUID().toString(), "facebookId" to facebookId))
        val token = login["authToken"] as String
        score?.let { score(token, it) }
        // Numbers arrive as Double in the decoded map, so the id is converted.
        return token to ((login["user"] as Map<*, *>)["id"] as Double).toInt()
    }

    private fun score(token: String, score: Int) {
        // The completion comes first, then the submission, as after a played run.
        Host.call("POST", "games/complete", token, mapOf("gameId" to game, "score" to score, "officialGame" to true))
        Host.call("POST", "games/leaderboard/submit", token, mapOf("gameId" to game, "score" to score))
    }

}
