/*
 * Exercises the Settings screens reached from Profile and checks each choice both on screen and in
 * the backend record or local preferences. openSettings signs in a fresh anonymous player and
 * switches the bottom bar to Profile. It waits for the player's username, then opens Settings and
 * waits for its currency row, so each test starts on a laid-out Settings screen. Lists are looked
 * up again through lambdas each time they are read, not held once. The tests cover currency,
 * language, referral code, feedback, leaving feedback early, and the terms and privacy pages
 * online and offline.
 */
package com.seltavan.games.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import backend.BackendStandIn
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.content.ContentActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The same backend the app calls, so the tokens and players it holds are the ones the app's
     * requests created.
     */
    private val backend = Host.backend

    /** Splash → anonymous sign-in → Home → Profile → Settings, as the player goes. */
    private fun openSettings(): HomeActivity {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        // Setting the selected item id goes through the bottom bar's own selection handling, the
        // same as tapping the Profile tab.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_profile
        val player = backend.tokens[AppPreferences.authToken]!!
        // Profile counts as drawn once the signed-in player's username appears among the visible
        // texts.
        assertTrue(Host.runUntil { player.username in Host.visibleTexts(home.window.decorView) })
        home.findViewById<View>(R.id.relativeLayoutSetting).performClick()
        // The currency row marks Settings as laid out. It may be null before then, hence the safe
        // call.
        assertTrue(Host.runUntil { home.findViewById<View>(ResourceIds.relativeLayoutSettingCurrency)?.isShown == true })
        return home
    }

    /**
     * Searches only the rows currently attached to the list and returns the first whose visible
     * texts contain the text, so the text must be on screen. first throws when no row matches.
     */
    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in Host.visibleTexts(it) }

    /**
     * A view that is not found yet counts as not shown, so the wait goes on until it appears or
     * the bound runs out.
     */
    private fun shown(home: HomeActivity, id: Int) = Host.runUntil { home.findViewById<View>(id)?.isShown == true }

    @Test
    fun aChosenCurrencyReachesTheBackendAndSettingsShowsIt() {
        val home = openSettings()
        val player = backend.tokens[AppPreferences.authToken]!!
        home.findViewById<View>(ResourceIds.relativeLayoutSettingCurrency).performClick()
        val list = { home.findViewById<RecyclerView>(ResourceIds.recyclerViewCurrencySelectList) }
        // Three currency rows are expected. The count and isShown together mean the list is both
        // filled and visible.
        assertTrue(Host.runUntil { (list()?.childCount ?: 0) == 3 && list()!!.isShown })
        assertTrue(Host.visibleTexts(list()).any { it.startsWith("Kenyan Shilling") })
        assertFalse(home.findViewById<View>(ResourceIds.buttonSaveCurrency).isEnabled) // nothing picked yet
        // Picks the third row, index 2, whose code the backend must then store as "KES".
        list().getChildAt(2).findViewById<View>(R.id.checkboxCurrecnySelected).performClick()
        assertTrue(home.findViewById<View>(ResourceIds.buttonSaveCurrency).isEnabled)
        home.findViewById<View>(ResourceIds.buttonSaveCurrency).performClick()
        // The save reaches the backend asynchronously, so the test waits for the player record's
        // currency code to change.
        assertTrue(Host.runUntil { player.currencyCode == "KES" })
        // Back on Settings, the currency row shows the new currency's name.
        assertTrue(Host.runUntil { "Kenyan Shilling" in Host.visibleTexts(home.window.decorView) })
        assertEquals(home.getString(R.string.alert_currency_updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChosenLanguageIsStoredAndShownSelected() {
        val home = openSettings()
        val list = { home.findViewById<RecyclerView>(ResourceIds.recyclerViewLanguageSelectList) }
        home.findViewById<View>(ResourceIds.relativeLayoutSettingLanguage).performClick()
        // More than three attached rows means the list has laid out, though RecyclerView may
        // attach fewer than all its items.
        assertTrue(Host.runUntil { list()?.isShown == true && list().childCount > 3 })
        // The adapter holds all twelve languages even when not every row is attached.
        assertEquals(12, list().adapter!!.itemCount)
        assertFalse(home.findViewById<View>(ResourceIds.buttonSaveLanguage).isEnabled) // nothing picked yet
        row(list(), "French").findViewById<View>(R.id.checkboxLanguageSelected).performClick()
        assertTrue(home.findViewById<View>(ResourceIds.buttonSaveLanguage).isEnabled)
        home.findViewById<View>(ResourceIds.buttonSaveLanguage).performClick()
        assertTrue(Host.runUntil { "French" in Host.visibleTexts(home.window.decorView) })
        // The choice is kept in local preferences as the language code, "fr" for French.
        assertEquals("fr", AppPreferences.getLanguage()!!.code)
        // The condition never holds, so this call only lets its wait run out before the list is
        // reopened.
        Host.runUntil(1) { false }
        home.findViewById<View>(ResourceIds.relativeLayoutSettingLanguage).performClick()
        assertTrue(Host.runUntil { list()?.isShown == true && list().childCount > 3 })
        // On reopening, the stored language comes up checked and English does not.
        assertTrue(row(list(), "French").findViewById<RadioButton>(R.id.checkboxLanguageSelected).isChecked)
        assertFalse(row(list(), "English").findViewById<RadioButton>(R.id.checkboxLanguageSelected).isChecked)
    }

    @Test
    fun aReferralCodeReachesTheBackendAndABlankOneIsRefused() {
        // The nanoTime suffix keeps this referrer's name distinct from players added by other
        // tests.
        val referrer = BackendStandIn.Player(backend.players.size + 1, "referrer-${System.nanoTime()}", "", "NG")
        backend.players += referrer
        val home = openSettings()
        val player = backend.tokens[AppPreferences.authToken]!!
        home.findViewById<View>(ResourceIds.relativeLayoutSettingRefferalCode).performClick()
        assertTrue(shown(home, ResourceIds.editTextReferralCodeInput))
        val input = home.findViewById<EditText>(ResourceIds.editTextReferralCodeInput)
        val save = home.findViewById<View>(ResourceIds.buttonReferralCodeSave)
        // Input made only of spaces must count as empty.
        input.setText("   ")
        save.performClick()
        Host.runUntil(1) { false }
        assertEquals(home.getString(R.string.alert_enter_referral_code), ShadowToast.getTextOfLatestToast())
        // A refused code leaves the backend record without a referrer.
        assertEquals(null, player.referrer)
        // Spaces and lower case are added on purpose. The test expects the code to be accepted
        // despite both.
        input.setText(" ${referrer.referralCode.lowercase()} ")
        // Lets the wait bound run out before the second tap on save.
        Host.runUntil(2) { false }
        save.performClick()
        // Identity check: the referrer must be the very record added above, not an equal copy.
        assertTrue(Host.runUntil { player.referrer === referrer })
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.alert_referral_code_saved) })
        // Back on Settings, the referral row is gone now that the player has a referrer.
        assertTrue(shown(home, ResourceIds.relativeLayoutSettingCurrency))
        assertTrue(!home.findViewById<View>(ResourceIds.relativeLayoutSettingRefferalCode).isShown)
    }

    @Test
    fun feedbackReachesTheBackendAndABlankCommentIsRefused() {
        val home = openSettings()
        val player = backend.tokens[AppPreferences.authToken]!!
        home.findViewById<View>(ResourceIds.relativeLayoutSettingShareFeedback).performClick()
        assertTrue(shown(home, ResourceIds.editTextSendFeedbackComment))
        val comment = home.findViewById<EditText>(ResourceIds.editTextSendFeedbackComment)
        val send = home.findViewById<View>(ResourceIds.buttonSendFeedback)
        // As with the referral code, a whitespace-only comment must be refused.
        comment.setText("  ")
        send.performClick()
        Host.runUntil(1) { false }
        assertEquals(home.getString(R.string.alert_enter_feedback_comment), ShadowToast.getTextOfLatestToast())
        // Each feedback entry is a map. None may carry this player's id after the refused send.
        assertTrue(backend.feedback.none { it["userId"] == player.id })
        comment.setText("More puzzle games, please")
        Host.runUntil(2) { false }
        send.performClick()
        // The stored entry must carry both the player's id and the exact comment text.
        assertTrue(Host.runUntil { backend.feedback.any { it["userId"] == player.id && it["comment"] == "More puzzle games, please" } })
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.feedback_sent_successfully) })
    }

    @Test
    fun leavingTheFeedbackScreenBeforeTheAnswerKeepsSettingsShown() {
        val home = openSettings()
        home.findViewById<View>(ResourceIds.relativeLayoutSettingShareFeedback).performClick()
        assertTrue(shown(home, ResourceIds.editTextSendFeedbackComment))
        home.findViewById<EditText>(ResourceIds.editTextSendFeedbackComment).setText("Sent on the way out")
        Host.runUntil(2) { false }
        home.findViewById<View>(ResourceIds.buttonSendFeedback).performClick()
        // Back is pressed right after sending, before the answer is handled. The pending fragment
        // transaction is run at once, so the answer arrives while Settings is showing.
        home.onBackPressed()
        home.supportFragmentManager.executePendingTransactions()
        Host.runUntil(2) { false } // the answer comes while Settings shows
        // After the answer, Settings must still show its feedback row.
        assertTrue(shown(home, ResourceIds.relativeLayoutSettingShareFeedback))
    }

    @Test
    fun theTermsPageShowsTheBackendsContent() {
        val home = openSettings()
        home.findViewById<View>(ResourceIds.textViewTermsAndCondition).performClick()
        // The terms link opens a separate ContentActivity instead of a fragment.
        val content = Host.next(home) as ContentActivity
        val webView = content.findViewById<WebView>(ResourceIds.webViewContent)
        // The page is loaded into the WebView as data, so the shadow's last loadDataWithBaseURL
        // call holds the backend's terms text.
        assertTrue(Host.runUntil { shadowOf(webView).lastLoadDataWithBaseURL?.data?.contains("Play fair, one account per player.") == true })
        // The first visible text is the screen title, the terms-of-service string.
        assertEquals(content.getString(R.string.terms_of_service), Host.visibleTexts(content.window.decorView).first())
    }

    @Test
    fun offlineTheTermsComeFromTheCacheAndAnUncachedPageIsRefused() {
        val home = openSettings()
        home.findViewById<View>(ResourceIds.textViewTermsAndCondition).performClick()
        val online = Host.next(home) as ContentActivity
        // This first visit loads the terms online, and the offline visit below depends on it.
        assertTrue(Host.runUntil { shadowOf(online.findViewById<WebView>(ResourceIds.webViewContent)).lastLoadDataWithBaseURL != null })
        online.finish()
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        home.findViewById<View>(ResourceIds.textViewPrivatePolicy).performClick()
        Host.runUntil(1) { false }
        // The privacy page was never loaded, so with no network nothing is started and the
        // no-connectivity toast shows instead.
        assertNull(shadowOf(home).peekNextStartedActivity())
        assertEquals(home.getString(R.string.alert_no_network_connectivity), ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(ResourceIds.textViewTermsAndCondition).performClick()
        // The terms page, loaded once above, still opens offline and shows the same text.
        val offline = Host.next(home) as ContentActivity
        val webView = offline.findViewById<WebView>(ResourceIds.webViewContent)
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL!!.data.contains("Play fair, one account per player."))
    }
}
