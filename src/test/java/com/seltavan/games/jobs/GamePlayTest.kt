/*
 * Plays the brick breaker game end to end: sign-in from the splash, a practice or official run in
 * the game's WebView, and the result screens. After each step the test checks the backend's plays,
 * leaderboards, credits, ratings and coins. The page's script is not run; endGame calls the
 * activity's JavaScript interface directly to report loading and the final score. The helpers
 * chain in order: signIn reaches Home, toGamePlay or the cover and its start dialog open the game,
 * endGame finishes it, and the buttons of the result activity are clicked from there. Results
 * passed between activities are delivered by hand with receiveResult, and connectivity is switched
 * through the shadowed ConnectivityManager.
 */
package com.seltavan.games.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import backend.BackendStandIn
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.gamecomplete.GameCompleteActivity
import com.seltavan.games.module.gamecomplete.ScoreSubmittedActivity
import com.seltavan.games.module.gameplay.GamePlayActivity
import com.seltavan.games.module.gameplay.OfficialRunSplashActivity
import com.seltavan.games.module.gameplay.js.GameJsInterface
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.home.HomeFragment
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.room.database.SeltavanGamesDatabase
import com.seltavan.games.service.ConnectivityReceiverService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class GamePlayTest {
    /**
     * The game id behind every play, leaderboard lookup and rating checked in this class.
     */
    private val brickBreaker = 1L

    @Test
    fun officialRunFromHomeEndsInACompletedGameWhoseRewardIsClaimed() {
        val backend = Host.backend
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        // A score above any other on the board, so the run is within the prize threshold.
        val complete = playOfficialRun(home, 2_100_000_001)

        // A new player starts with 5 credits and the official run spends one, which leaves 4.
        assertTrue(Host.runUntil { texts(complete).contains("4 lives left") })
        // single fails unless the player has exactly one play, so the official run was recorded
        // once.
        val play = backend.plays.single { it.userId == user.id }
        assertEquals(Triple(brickBreaker, 2_100_000_001, true), Triple(play.gameId, play.score, play.official))
        assertEquals(4, user.credits)
        assertTrue(texts(complete).containsAll(listOf("2100000001", "You are in the winners circle!")))
        // The top score earns the game's reward; the reward dialog claims it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonRewardsOk).performClick()
        assertTrue(Host.runUntil { user.coins == 20 + 10 })
    }

    @Test
    fun practiceScoreSubmittedFromTheResultIsOnTheLeaderboard() {
        val backend = Host.backend
        seedLowerScores(backend)
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        val complete = submitPracticeScore(home, 2_000_000_002)
        assertTrue(Host.next(complete) is ScoreSubmittedActivity)
        assertTrue(backend.plays.any { it.userId == user.id && it.score == 2_000_000_002 && !it.official })
        assertEquals(2_000_000_002, backend.leaderboards[brickBreaker]!![user.id])
        assertEquals(5 - 1, user.credits) // the life the submit dialog announces
        assertEquals(106, shadowOf(complete).resultCode)
    }

    @Test
    fun aSubmitWithTooFewLivesIsAnsweredWithTheLivesStillNeeded() {
        val backend = Host.backend
        seedLowerScores(backend)
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        // The backend is changed first and the Home refresh then copies the count into
        // preferences; waiting for userCredits to read 0 makes the app's own check see no lives.
        user.credits = 0
        (home.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment).onRefresh()
        assertTrue(Host.runUntil { AppPreferences.userCredits == 0 })
        submitPracticeScore(home, 2_000_000_003)
        // Submitting costs 1 life and the player holds 0, so the dialog asks for 1 more.
        assertTrue(Host.runUntil {
            // The listed formatting characters are stripped so that only the wording is compared.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewInsufficientDescription)?.text
                ?.toString()?.replace(Regex("[\u2066-\u2069]"), "") == "You need 1 more life to submit your score."
        })
        // The refused submit put nothing on the board for this player.
        assertNull(backend.leaderboards[brickBreaker]!![user.id])
    }

    @Test
    fun thirdPracticePlayInARowAsksForARatingThatTheBackendGets() {
        val backend = Host.backend
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        home.findViewById<View>(R.id.imageViewCover).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonStart).performClick()
        val gamePlay = Host.next(home) as GamePlayActivity
        // The scores 100 and 101 make the first two practice plays; the third play, with 102,
        // brings up the rating prompt.
        repeat(2) {
            val complete = endGame(gamePlay, 100 + it)
            val practiceAgain = complete.findViewById<View>(ResourceIds.btnPracticeAgain)
            // The play buttons wait for the completion the backend answers.
            assertTrue(Host.runUntil { practiceAgain.isEnabled })
            practiceAgain.performClick()
            // Robolectric does not deliver results between activities by itself, so the code and
            // intent the result screen set are handed to the game activity by hand, as a return to
            // it would.
            assertEquals(99990, shadowOf(complete).resultCode)
            shadowOf(gamePlay).receiveResult(complete.intent, 99990, shadowOf(complete).resultIntent)
        }
        endGame(gamePlay, 102)
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonSubmitRating)?.isShown == true })
        val rate = ShadowDialog.getLatestDialog()
        // Submit stays off until a rating is chosen.
        assertFalse(rate.findViewById<View>(R.id.buttonSubmitRating).isEnabled)
        rate.findViewById<RadioButton>(R.id.radioButtonGreat).performClick()
        assertTrue(rate.findViewById<View>(R.id.buttonSubmitRating).isEnabled)
        rate.findViewById<View>(R.id.buttonSubmitRating).performClick()
        assertTrue(Host.runUntil { backend.ratings.any { it["userId"] == user.id } })
        val rating = backend.ratings.last { it["userId"] == user.id }
        // The map holds numbers as doubles, so the Great choice arrives as 3.0 and the game id as
        // 1.0.
        assertEquals(listOf(3.0, 1.0), listOf(rating["rating"], rating["gameId"]))
        // All three practice plays reached the backend, not only the one that brought up the
        // prompt.
        assertEquals(3, backend.plays.count { it.userId == user.id && !it.official })
        assertTrue(Host.runUntil { !rate.isShowing })
    }

    @Test
    fun tooFewLivesStopsAnOfficialRunAtTheInsufficientLivesDialog() {
        val backend = Host.backend
        val home = signIn()
        backend.tokens[AppPreferences.authToken]!!.credits = 0
        (home.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment).onRefresh()
        // The wait ends once a credits label shows the 0 that the refresh fetched.
        assertTrue(Host.runUntil { texts(home).any { it.contains("0") && it.endsWith(" credits") } })

        home.findViewById<View>(R.id.layoutOfficialGame).performClick()
        assertTrue(Host.runUntil {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textViewInsufficientDescription)?.isShown == true
        })
        // No splash or game activity was started, and no play was recorded.
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(backend.plays.none { it.userId == backend.tokens[AppPreferences.authToken]!!.id })
    }

    @Test
    fun officialPlayAgainWithTheLastLifeSpentStopsAtTheInsufficientLivesDialog() {
        val backend = Host.backend
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        // One credit is enough for exactly one official run.
        user.credits = 1
        (home.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment).onRefresh()
        assertTrue(Host.runUntil { texts(home).any { it.contains("1") && it.endsWith(" credits") } })
        val gamePlay = toGamePlay(home)
        val first = endGame(gamePlay, 50)
        assertTrue(Host.runUntil { texts(first).contains("0 lives left") })
        // Play again closes the result screen with the same code the practice button uses, and the
        // game activity is handed that result by hand.
        first.findViewById<View>(ResourceIds.btnPlayAgain).performClick()
        assertEquals(99990, shadowOf(first).resultCode)
        shadowOf(gamePlay).receiveResult(first.intent, 99990, shadowOf(first).resultIntent)

        // The backend refuses the second official run (0205); the result offers lives instead.
        endGame(gamePlay, 60)
        assertTrue(Host.runUntil {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textViewInsufficientDescription)?.isShown == true
        })
        // Only the first run's score was taken.
        assertEquals(listOf(50), backend.plays.filter { it.userId == user.id }.map { it.score })
    }

    @Test
    fun offlineResultIsKeptUntilTheNetworkReturnsAndTheBackendTakesIt() {
        val backend = Host.backend
        val home = signIn()
        val user = backend.tokens[AppPreferences.authToken]!!
        val gamePlay = toGamePlay(home)
        // The device goes offline before the game ends, so the result cannot be sent and has to be
        // stored.
        setConnected(false)
        endGame(gamePlay, 9_000_003)
        // The stored rows are read from Room off the main thread, polled until the score appears.
        assertTrue(Host.runUntil { storedScores().contains(9_000_003) })

        // The service's job is created and started here and stopped at the end of the test.
        val service = Robolectric.buildService(ConnectivityReceiverService::class.java).create().get()
        service.onStartJob(null)
        // The network returns but the backend refuses the stale session: the result stays.
        val token = AppPreferences.authToken!!
        backend.tokens.remove(token)
        setConnected(true)
        // The condition never holds, so the call only lets pending work run until its limit; its
        // result is not used.
        Host.runUntil(3) { false }
        assertTrue(storedScores().contains(9_000_003))
        assertTrue(backend.plays.none { it.userId == user.id })

        // With the session accepted again, a new connectivity broadcast sets off another attempt,
        // which records the official play and then removes the stored row.
        backend.tokens[token] = user
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(Host.runUntil { backend.plays.any { it.userId == user.id && it.score == 9_000_003 && it.official } })
        assertTrue(Host.runUntil { !storedScores().contains(9_000_003) })
        service.onStopJob(null)
    }

    @Test
    fun aLinkInTheGameToAnotherHostIsNotOpenedInTheGamesWebView() {
        // A page on the same host as the backend's API, so following it must be allowed.
        val sameHost = Host.backend.baseUrl.replace("/api/", "/play/fruit-slicer.html")
        val webView = toGamePlay(signIn()).findViewById<WebView>(R.id.webViewGamePlay)
        val gameUrl = shadowOf(webView).lastLoadedUrl
        // Calls the WebView client's override check directly, with a main-frame GET request built
        // here.
        fun follow(url: String) = webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        follow("https://elsewhere.example/page")
        // The link to the other host leaves the loaded page as it was.
        assertEquals(gameUrl, shadowOf(webView).lastLoadedUrl)
        follow(sameHost)
        // The same-host link is loaded into the game's WebView.
        assertEquals(sameHost, shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Anonymous sign-in from the splash; it returns once Home lists Brick Breaker, so later clicks
     * find the game views.
     */
    private fun signIn(): HomeActivity {
        val login = Host.next(Host.start(SplashActivity::class.java).get()) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        assertTrue(Host.runUntil { texts(home).contains("Brick Breaker") })
        return home
    }

    private fun toGamePlay(home: HomeActivity): GamePlayActivity {
        // The official game card goes through the official-run splash before the game activity
        // opens.
        home.findViewById<View>(R.id.layoutOfficialGame).performClick()
        val splash = Host.next(home) as OfficialRunSplashActivity
        splash.findViewById<View>(R.id.buttonNext).performClick()
        return Host.next(splash) as GamePlayActivity
    }

    /** A practice run from Home whose top score is submitted from the result screen. */
    private fun submitPracticeScore(home: HomeActivity, score: Int): GameCompleteActivity {
        home.findViewById<View>(R.id.imageViewCover).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonStart).performClick()
        val complete = endGame(Host.next(home) as GamePlayActivity, score)
        val submit = complete.findViewById<View>(ResourceIds.buttonGameCompleteSubmitToLeaderboard)
        // The submit button is checked only after the rank text shows.
        assertTrue(Host.runUntil { texts(complete).any { it.startsWith("You are in the top ") } })
        assertTrue(submit.isShown)
        submit.performClick()
        // The button in the confirm dialog sends the score.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonSubmitScore).performClick()
        return complete
    }

    private fun playOfficialRun(home: HomeActivity, score: Int): GameCompleteActivity =
        endGame(toGamePlay(home), score)

    /** The game in the page: it loads, then ends with [score], through the JavaScript interface. */
    private fun endGame(gamePlay: GamePlayActivity, score: Int): GameCompleteActivity {
        val webView = shadowOf(gamePlay.findViewById<WebView>(R.id.webViewGamePlay))
        // Fails unless the Brick Breaker page is the one loaded.
        assertTrue(webView.lastLoadedUrl.endsWith("/play/brick-breaker.html"))
        // The one interface the activity adds to the page, under the name the page's script uses.
        val game = ReflectionHelpers.getField<Map<String, Any>>(webView, "javascriptInterfaces").values.single() as GameJsInterface
        // The calls come in the order the page's script would make them: full load, load done,
        // then game over with the score.
        game.gameLoadPercent(100)
        game.gameLoadComplete()
        game.gameOver(score)
        // Returns the result activity that the game started after gameOver.
        return Host.next(gamePlay) as GameCompleteActivity
    }

    /** Nine other players with lower scores, so a top practice score is within the display threshold. */
    private fun seedLowerScores(backend: BackendStandIn) {
        // The board is created if the backend has none for the game yet.
        val board = backend.leaderboards.getOrPut(brickBreaker) { mutableMapOf() }
        repeat(9) {
            // Each seeded player gets the next id and a score from 10 to 18, all below the
            // practice scores used here.
            val other = BackendStandIn.Player(backend.players.size + 1, "seeded-${backend.players.size}", "", "NG")
            backend.players += other
            board[other.id] = 10 + it
        }
    }

    /** The scores of the game plays stored in Room (read off the main thread, as Room requires). */
    private fun storedScores(): List<Int> {
        var scores = emptyList<Int>()
        thread {
            scores = SeltavanGamesDatabase.getDatabase(RuntimeEnvironment.getApplication())!!.gamePlayDao.all.map { it.score }
        }.join()
        return scores
    }

    private fun setConnected(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // A Wi-Fi network in the given state becomes the active one, and the broadcast tells the
        // app's receivers to check again.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun texts(activity: Activity) =
        Host.visibleTexts(activity.window.decorView).map { it.replace(Regex("[\u2066-\u2069\u200e\u200f]"), "") }
}
