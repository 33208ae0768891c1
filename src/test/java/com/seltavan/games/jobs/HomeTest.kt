/*
 * Checks Home after anonymous sign-in: the game carousel and lives, refresh and the offline cache,
 * games not yet started, the upgrade prompt and the star-rating flow. Each test reaches Home
 * through home(), drives dialogs through the latest AlertDialog, and changes the backend's state
 * directly before asking Home to refresh. Tests that change the backend's clock or app versions
 * restore the old values in finally blocks, because the other tests use the same backend.
 */
package com.seltavan.games.jobs

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.viewpager2.widget.ViewPager2
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.home.HomeFragment
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** From the start through anonymous sign-in to Home with its games shown. */
    private fun home(): HomeActivity {
        // With no session, the activity the splash starts is Login.
        val login = Host.next(Host.start(SplashActivity::class.java).get())!!
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        assertTrue(Host.runUntil { "Brick Breaker" in Host.visibleTexts(home.window.decorView) })
        return home
    }

    /**
     * Always the most recently shown AlertDialog, so each call sees the dialog the last step
     * opened.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun homeShowsTheGamesWithLivesAndRefreshes() {
        val backend = Host.backend
        val home = home()
        val texts = Host.visibleTexts(home.window.decorView)
        // A new player starts with 5 credits, and the game card says 1 life is required.
        assertTrue(texts.containsAll(listOf("5 credits", "1 life required")))
        // The second page of the carousel shows the next game.
        home.findViewById<ViewPager2>(R.id.viewPagerGames).currentItem = 1
        assertTrue(Host.runUntil { "Fruit Slicer" in Host.visibleTexts(home.window.decorView) })

        val user = backend.tokens[AppPreferences.authToken]!!
        val fragment = home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment
        user.credits = 9
        // onRefresh fetches the player again, so the backend's 9 credits reach the screen.
        fragment.onRefresh()
        assertTrue(Host.runUntil { "9 credits" in Host.visibleTexts(home.window.decorView) })

        // Home opened again offline shows the games and lives of the last answer.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The backend now holds 2, but offline the new Home can only show the cached 9.
        user.credits = 2
        home.finish()
        val offline = Host.start(HomeActivity::class.java).get()
        assertTrue(Host.runUntil(3) {
            Host.visibleTexts(offline.window.decorView).containsAll(listOf("9 credits", "Brick Breaker"))
        })
    }

    @Test
    fun gamesNotYetStartedAreShownAsSneakPeeks() {
        val backend = Host.backend
        val home = home()
        val serverTime = backend.serverTime
        try {
            // The server clock is set to 0 only for the refresh below.
            backend.serverTime = 0 // before every game's start: no game on now, all of them next
            (home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment).onRefresh()
            assertTrue(Host.runUntil { home.getString(R.string.sneak_peek) in Host.visibleTexts(home.window.decorView) })
        } finally {
            // Restored so that later tests see the games that are on now.
            backend.serverTime = serverTime
        }
    }

    @Test
    fun upgradePromptIsForcedOrDismissableAsTheBackendSays() {
        val backend = Host.backend
        val latest = backend.latestAppVersion
        try {
            // A minimum above the app's 1.11.0 forces the upgrade.
            backend.minimumAppVersion = "99.0.0"
            val home = home()
            val forced = dialog()
            // The forced prompt cannot be dismissed: it is not cancelable and the Not now option
            // is gone.
            assertFalse(shadowOf(forced).isCancelable)
            assertEquals(View.GONE, forced.findViewById<View>(R.id.textViewUpgradeAppNotNow).visibility)
            forced.findViewById<View>(R.id.buttonUpgradeApp).performClick()
            val store = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // Upgrade opens the store page for the app's own package.
            assertEquals("market://details?id=${home.packageName}", store.dataString)

            // Now the app meets the minimum but is older than the latest, so the prompt is
            // optional.
            backend.minimumAppVersion = "1.0.0"
            backend.latestAppVersion = "99.0.0"
            home.refreshPlayFragment()
            // Waits for a new dialog, since the forced one stays the latest until the refresh
            // shows another.
            assertTrue(Host.runUntil { dialog() !== forced })
            val optional = dialog()
            optional.findViewById<View>(R.id.textViewUpgradeAppNotNow).performClick()
            assertFalse(optional.isShowing)
        } finally {
            backend.minimumAppVersion = "1.0.0"
            backend.latestAppVersion = latest
        }
    }

    /** Home after the first official game: the star-rating prompt, rated [stars]. */
    private fun rate(stars: Float): HomeActivity {
        val home = home()
        // Marks the first official game as played, so the refresh shows the rating prompt.
        AppPreferences.isOfficialGameFirstRun = true
        home.refreshPlayFragment()
        val rating = dialog()
        assertFalse(rating.findViewById<View>(R.id.buttonSubmitReviews).isEnabled) // no star chosen yet
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        assertTrue(rating.findViewById<View>(R.id.buttonSubmitReviews).isEnabled)
        rating.findViewById<View>(R.id.buttonSubmitReviews).performClick()
        return home
    }

    @Test
    fun lowRatingAsksForACommentAndSendsTheReview() {
        val backend = Host.backend
        // Three stars lead to the feedback prompt, whose submit stays off until a comment is
        // typed.
        val home = rate(3f)
        dialog().findViewById<View>(R.id.buttonReviewFeedbackPromptWriteReview).performClick()
        val feedback = dialog()
        val submit = feedback.findViewById<View>(R.id.buttonSubmitFeedback)
        assertFalse(submit.isEnabled)
        feedback.findViewById<EditText>(R.id.editTextSubmitFeedbackComment).setText("Fewer ads, please")
        assertTrue(submit.isEnabled)
        submit.performClick()

        val userId = backend.tokens[AppPreferences.authToken]!!.id
        assertTrue(Host.runUntil { backend.reviews.any { it["userId"] == userId } })
        val review = backend.reviews.last { it["userId"] == userId }
        assertEquals("Fewer ads, please", review["comment"])
        assertEquals(3.0, review["rating"])
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.thank_you_for_rating) })
        // The flag is set so the prompt is not offered again.
        assertTrue(AppPreferences.isOfficialGameStatusReviewed)
    }

    @Test
    fun highRatingSendsTheReviewAndOpensTheStorePage() {
        val backend = Host.backend
        // Five stars go to the store page instead of the feedback prompt, and the review is still
        // sent.
        val home = rate(5f)
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        val userId = backend.tokens[AppPreferences.authToken]!!.id
        assertTrue(Host.runUntil { backend.reviews.any { it["userId"] == userId } })
        assertEquals(5.0, backend.reviews.last { it["userId"] == userId }["rating"])
    }
}
