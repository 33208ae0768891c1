/*
 * Checks the three-step walkthrough and Home's spotlight tour, including what each does with the
 * isWalkThrough flag, and that an install referrer reaches Mixpanel. walk taps through the steps
 * and waits for each next step's button before tapping it. The key_open_from_profile extra decides
 * how the walkthrough ends. When it is false, the flag is set and Home is started. When the
 * walkthrough is opened from Profile, the screen only closes.
 */
package com.seltavan.games.jobs

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.module.walkthrough.WalkThroughActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkThroughTest {
    private val backend = Host.backend

    private fun signIn(): HomeActivity {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        return Host.next(login) as HomeActivity
    }

    /** Steps 1 and 2 "Next", then step 3 "Got it". */
    private fun walk(walkThrough: WalkThroughActivity) {
        walkThrough.findViewById<View>(R.id.textViewWalkThrough1Next).performClick()
        assertTrue(Host.runUntil { walkThrough.findViewById<View>(R.id.textViewWalkThrough2Next)?.isShown == true })
        walkThrough.findViewById<View>(R.id.textViewWalkThrough2Next).performClick()
        assertTrue(Host.runUntil { walkThrough.findViewById<View>(R.id.textViewWalkThrough3GotIt)?.isShown == true })
        walkThrough.findViewById<View>(R.id.textViewWalkThrough3GotIt).performClick()
    }

    @Test
    fun finishingTheFirstRunWalkThroughSetsTheFlagAndOpensHome() {
        // false marks a first-run launch, not one opened from Profile.
        val intent = Intent(RuntimeEnvironment.getApplication(), WalkThroughActivity::class.java)
            .putExtra("key_open_from_profile", false)
        val walkThrough = Host.start(WalkThroughActivity::class.java, intent).get()
        walk(walkThrough)
        assertTrue(AppPreferences.isWalkThrough)
        // The next started activity is Home, and the walkthrough finishes itself.
        assertEquals(HomeActivity::class.java.name, shadowOf(walkThrough).nextStartedActivity.component!!.className)
        assertTrue(walkThrough.isFinishing)
    }

    @Test
    fun fromProfileHowItWorksTheWalkThroughOnlyCloses() {
        val home = signIn()
        // The flag is cleared first, so the check below shows the Profile path leaves it unset.
        AppPreferences.isWalkThrough = false
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_profile
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.layoutHowItWorks)?.isShown == true })
        home.findViewById<View>(R.id.layoutHowItWorks).performClick()
        val walkThrough = Host.next(home) as WalkThroughActivity
        walk(walkThrough)
        assertTrue(walkThrough.isFinishing)
        assertFalse(AppPreferences.isWalkThrough)
        // Nothing new is started; the walkthrough only finishes.
        assertEquals(null, shadowOf(walkThrough).nextStartedActivity)
    }

    @Test
    fun homesSpotlightTourShowsOnceAndSetsTheFlag() {
        val home = signIn()
        // A fresh player's Home shows the first spotlight step.
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.textViewSpotlightOneSkip)?.isShown == true })
        assertFalse(AppPreferences.isWalkThrough)
        home.findViewById<View>(R.id.textViewSpotlightOneSkip).performClick()
        // Skipping at the first step sets the flag.
        assertTrue(Host.runUntil { AppPreferences.isWalkThrough })
        // The spotlight's views must be removed, not just hidden, because findViewById must return
        // null.
        assertTrue(Host.runUntil(3) { home.findViewById<View>(R.id.textViewSpotlightOneSkip) == null })
    }

    @Test
    fun theInstallReferrerReachesMixpanel() {
        val app = RuntimeEnvironment.getApplication()
        // The broadcast is limited to the app's own package and carries utm parameters in its
        // referrer extra.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER")
            .setPackage(app.packageName).putExtra("referrer", "utm_source=friend&utm_campaign=invite"))
        Host.runUntil(1) { false }
        // Mixpanel keeps the parsed referrer in its own shared preferences file, one entry per utm
        // parameter.
        val referral = app.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo", Context.MODE_PRIVATE)
        assertEquals("friend", referral.getString("utm_source", null))
        assertEquals("invite", referral.getString("utm_campaign", null))
    }
}
