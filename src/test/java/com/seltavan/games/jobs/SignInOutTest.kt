/*
 * Covers Facebook sign-in, logout from Settings, and failed logins, checking what ends up in the
 * backend, local preferences, Firebase and the Facebook SDK. LoginManager's test user decides
 * whether Facebook login can succeed. It is therefore cleared before and after each test, so one
 * test's user never reaches the next. Each test starts at the splash screen through loginScreen
 * and follows the screens that Host.next reports.
 */
package com.seltavan.games.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.facebook.login.LoginManager
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignInOutTest {

    /**
     * Runs both as setup and as teardown. With a null user, Facebook login reports itself
     * unavailable, as the error test below relies on.
     */
    @Before
    @After
    fun forgetFacebookUser() = LoginManager.setTestUser(null, null)

    /** From the start to the login screen. */
    private fun loginScreen(): LoginActivity =
        Host.next(Host.start(SplashActivity::class.java).get()) as LoginActivity

    /**
     * Returns performClick's result, which is true only when the view had a click listener.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun facebookSignInLandsOnHomeWithTheFacebookUserStored() {
        val backend = Host.backend
        // A random id keeps this Facebook user new to the backend.
        val facebookId = "fb" + UUID.randomUUID()
        LoginManager.setTestUser(facebookId, "Ada Facebook")
        val login = loginScreen()
        click(login, ResourceIds.buttonFacebookLogin)
        val home = Host.next(login) as HomeActivity
        val user = backend.tokens[AppPreferences.authToken]!!
        assertEquals(facebookId, user.facebookId)
        // The backend record links both the Facebook id and the Firebase user the app signed in
        // as.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, user.firebaseUserId)
        // Home counts as ready once its game list shows this game.
        assertTrue(Host.runUntil { "Brick Breaker" in Host.visibleTexts(home.window.decorView) })
    }

    @Test
    fun logoutFromSettingsEndsTheSessionAndShowsLogin() {
        val backend = Host.backend
        val login = loginScreen()
        click(login, ResourceIds.buttonAnonymousLogin)
        val home = Host.next(login) as HomeActivity
        val token = AppPreferences.authToken!!
        click(home, R.id.navigation_profile)
        // Settings may not be laid out yet, so the row is clicked on every check until it takes
        // the click and the logout row exists.
        assertTrue(Host.runUntil {
            home.findViewById<View>(R.id.relativeLayoutSetting)?.performClick() == true &&
                home.findViewById<View>(ResourceIds.relativeLayoutLogOut) != null
        })
        click(home, ResourceIds.relativeLayoutLogOut)
        // Logout asks for confirmation first, and only the positive button goes on.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val next = Host.next(home)
        assertTrue(next is LoginActivity)
        // The old token no longer maps to a player on the backend.
        assertFalse(token in backend.tokens)
        assertNull(AppPreferences.authToken)
        // -1 is what authUserId reads once it has been cleared.
        assertEquals(-1, AppPreferences.authUserId)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Both the Firebase session and the Facebook access token are ended.
        assertNull(com.facebook.AccessToken.getCurrentAccessToken())
    }

    @Test
    fun loginErrorsAreShownAndTheUserStaysOnLogin() {
        val backend = Host.backend
        // Facebook not available: the error the callback composes is shown.
        val login = loginScreen()
        click(login, ResourceIds.buttonFacebookLogin)
        // No test user is set here, so the Facebook button fails and its callback's message is
        // shown.
        assertTrue(Host.runUntil(3) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Unable to login in to facebook Facebook login is not available",
            ShadowToast.getTextOfLatestToast())

        // The backend refuses the Firebase user the Facebook user maps to.
        val facebookId = "fb" + UUID.randomUUID()
        LoginManager.setTestUser(facebookId, "Disabled Dan")
        val credential = FacebookAuthProvider.getCredential("fb-token-$facebookId")
        // Signing in to Firebase directly with the same credential gives the uid the app will get.
        // That uid is marked disabled before the app tries.
        backend.disabledFirebaseUserIds += FirebaseAuth.getInstance().signInWithCredential(credential).result!!.user!!.uid
        // Signs out again, so the app's own tap starts with no Firebase user.
        FirebaseAuth.getInstance().signOut()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap a second
        click(login, ResourceIds.buttonFacebookLogin)

        // A null result means no screen followed login within the bound.
        assertNull(Host.next(login, 3))
        assertEquals("This account is disabled", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // The refused sign-in stores no token.
        assertNull(AppPreferences.authToken)
    }
}
