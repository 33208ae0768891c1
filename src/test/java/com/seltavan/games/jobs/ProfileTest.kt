/*
 * Drives the app under Robolectric from splash to the Profile tab, and checks two things: the
 * profile, edit-profile and wallet screens show the player record the backend holds, and edits
 * made on screen land in that record. Each test signs in a fresh anonymous player through
 * openProfile. That helper finds the record by the saved auth token and lets the test change it
 * before the Profile tab opens, so the first load already reads the changes. Tests then click
 * views, wait with Host.runUntil for asynchronous work, and compare the joined text from shown or
 * the player fields. Pausing and resuming the kept Home controller brings the profile back with
 * the saved record.
 */
package com.seltavan.games.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendStandIn
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.seltavan.games.module.cashout.CashOutActivity
import com.seltavan.games.module.editprofile.EditProfileActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.module.wallet.WalletActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /** Signs a new player in from the start, lets [setUp] change them on the backend, opens the Profile tab. */
    private fun openProfile(backend: BackendStandIn, setUp: (BackendStandIn.Player) -> Unit): Triple<HomeActivity, BackendStandIn.Player, ActivityController<out Activity>> {
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        // Anonymous sign-in is asynchronous, so the test waits until login has queued its next
        // activity before follow can pick it up.
        Host.runUntil { shadowOf(login).peekNextStartedActivity() != null }
        // The controller is returned so tests can pause and resume Home later.
        val controller = Host.follow(login)!!
        val home = controller.get() as HomeActivity
        // The player is looked up by the token the sign-in stored in preferences, and the non-null
        // assertion fails the test at once if none was registered.
        val user = backend.tokens[AppPreferences.authToken]!!
        // setUp runs before the Profile tab opens, so the profile's first load already sees the
        // changed fields.
        setUp(user)
        home.findViewById<View>(R.id.navigation_profile).performClick()
        // Waiting for the username shows the profile data has arrived before any test reads the
        // screen.
        assertTrue(Host.runUntil { shown(home).contains(user.username) })
        return Triple(home, user, controller)
    }

    /** The texts the activity shows, joined, without the bidi marks. */
    private fun shown(activity: Activity) =
        Host.visibleTexts(activity.window.decorView).joinToString("|").replace(Regex("[\u200e\u200f\u202a-\u202e\u2066-\u2069]"), "")

    @Test
    fun profileShowsTheBackendsUserWithInitials() {
        // The id in the username keeps it unique per player. The screen labels coins as credits
        // and credits as lives, so coins 42 shows as "42 credits" and credits 7 as "7 lives".
        val (home, _) = openProfile(Host.backend) { it.username = "shown${it.id}"; it.coins = 42; it.credits = 7 }
        assertTrue(shown(home).contains("42 credits"))
        assertTrue(shown(home).contains("7 lives"))
        // setUp sets no image, so the placeholder is the picture view expected to be visible.
        assertTrue(home.findViewById<View>(R.id.imageViewAccountProfilePicturePlaceHolder).isShown)
    }

    @Test
    fun usernameChangeAndPhotoRemovalReachTheBackendAndShow() {
        val backend = Host.backend
        // The image URL points at nothing that serves a file; the field only needs to be non-null
        // so that removing the photo changes something on the backend.
        val (home, user, controller) = openProfile(backend) { it.username = "before${it.id}"; it.profileImage = "http://127.0.0.1:9/none.png" }
        home.findViewById<View>(R.id.constraintLayoutProfile).performClick()
        val edit = Host.next(home) as EditProfileActivity
        assertFalse(edit.findViewById<View>(R.id.buttonSaveChangesProfile).isEnabled) // nothing changed yet
        edit.findViewById<EditText>(R.id.editTextProfileUsername).setText("after${user.id}")
        // Editing the username is what enables saving.
        assertTrue(edit.findViewById<View>(R.id.buttonSaveChangesProfile).isEnabled)
        // The options icon opens a popup, and its Remove entry clears the picture in the form.
        edit.findViewById<View>(R.id.imageViewOpenOptionsProfile).performClick()
        edit.popupWindow!!.contentView.findViewById<View>(R.id.btnPhotoOptionRemove).performClick()
        edit.findViewById<View>(R.id.buttonSaveChangesProfile).performClick()
        // The edit screen finishing is taken as the sign that the save has come back, so the
        // player fields can be checked right after.
        assertTrue(Host.runUntil { edit.isFinishing })
        assertEquals("after${user.id}", user.username)
        assertNull(user.profileImage)
        // Pausing and resuming Home makes the profile show the saved record again, which the next
        // wait checks.
        controller.pause().resume()
        assertTrue(Host.runUntil { shown(home).contains("after${user.id}") })
        assertTrue(home.findViewById<View>(R.id.imageViewAccountProfilePicturePlaceHolder).isShown)
    }

    @Test
    fun aPickedPhotoIsUploadedAndShown() {
        val backend = Host.backend
        val (home, user, controller) = openProfile(backend) { it.username = "photo${it.id}" }
        // The gallery pick needs storage permissions; granting them beforehand keeps a permission
        // prompt from blocking it.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A four-byte file is handed to RxPaparazzo as the pick result, so the upload can be
        // compared byte for byte on the backend.
        val photo = File.createTempFile("picked", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        RxPaparazzo.setTestPickedFile(photo)
        home.findViewById<View>(R.id.constraintLayoutProfile).performClick()
        val edit = Host.next(home) as EditProfileActivity
        edit.findViewById<View>(R.id.imageViewOpenOptionsProfile).performClick()
        edit.popupWindow!!.contentView.findViewById<View>(R.id.btnPhotoOptionGallery).performClick()
        // The edit screen's picture becoming visible shows the picked file was taken in before
        // saving.
        assertTrue(Host.runUntil { edit.findViewById<View>(R.id.imageViewEditProfilePicture).isShown })
        edit.findViewById<View>(R.id.buttonSaveChangesProfile).performClick()
        assertTrue(Host.runUntil { edit.isFinishing })
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), user.profileImageBytes)
        controller.pause().resume()
        // After the resume, the real picture view replaces the placeholder.
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.imageViewAccountProfilePicture).isShown })
    }

    @Test
    fun ambassadorApplyOpensTheRemoteLinkAndIsRemembered() {
        // An empty setUp leaves the player a non-ambassador, so the apply row is offered.
        val (home, _) = openProfile(Host.backend) {}
        assertTrue(shown(home).contains("Become an ambassador"))
        home.findViewById<View>(R.id.relativeLayoutAmbassador).performClick()
        // The row opens a dialog whose Apply button starts a view intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonApply).performClick()
        // The started intent is only read from the shadow, not run, and its action and URI are
        // compared.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/ambassador", opened.dataString)
        // Leaving for the Play tab and waiting for the profile-only text to disappear makes the
        // return to Profile draw the screen afresh.
        home.findViewById<View>(R.id.navigation_play).performClick()
        assertTrue(Host.runUntil { !shown(home).contains("Send lives") })
        home.findViewById<View>(R.id.navigation_profile).performClick()
        // The screen text is the failure message, so a failed wait prints what was shown.
        assertTrue(shown(home), Host.runUntil { shown(home).contains("Send lives") })
        assertFalse(shown(home).contains("Become an ambassador"))
    }

    @Test
    fun anAmbassadorSeesTheBadgeInsteadOfTheApplyRow() {
        // With ambassador set on the backend, the badge appears and the apply row stays hidden.
        val (home, _) = openProfile(Host.backend) { it.ambassador = true }
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.textViewAmbassador).isShown })
        assertFalse(shown(home).contains("Become an ambassador"))
    }

    @Test
    fun anEmptyUsernameIsRefusedAndNothingIsSent() {
        val backend = Host.backend
        val (home, user) = openProfile(backend) { it.username = "kept${it.id}" }
        home.findViewById<View>(R.id.constraintLayoutProfile).performClick()
        val edit = Host.next(home) as EditProfileActivity
        // A username of only spaces counts as empty and must be refused.
        edit.findViewById<EditText>(R.id.editTextProfileUsername).setText("  ")
        edit.findViewById<View>(R.id.buttonSaveChangesProfile).performClick()
        // This waits a bounded time for any toast before its text is compared with the
        // enter-username alert.
        Host.runUntil(2) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(edit.getString(R.string.alert_enter_username), ShadowToast.getTextOfLatestToast())
        // The backend keeps the old name, which shows nothing was saved.
        assertEquals("kept${user.id}", user.username)
    }

    @Test
    fun walletShowsTheEarningsTheBackendHolds() {
        val backend = Host.backend
        // With earnings 2.5 in NGN the wallet is expected to show 3,750, that is 2.5 × 1500. After
        // earnings become 4.0 it is expected to show 4.0 × 1500 = 6,000.
        val (home, user) = openProfile(backend) { it.earnings = 2.5; it.currencyCode = "NGN" }
        home.findViewById<View>(R.id.layoutWallet).performClick()
        val wallet = Host.next(home) as WalletActivity
        assertTrue(shown(wallet).contains("3,750"))
        // The shop is not run: its intent is taken from the shadow, earnings are raised on the
        // backend, and a result is delivered by hand to make the wallet refresh.
        wallet.findViewById<View>(R.id.layoutWalletPurchaseLives).performClick()
        val shop = shadowOf(wallet).nextStartedActivity
        user.earnings = 4.0
        shadowOf(wallet).receiveResult(shop, 99999, Intent())
        assertTrue(Host.runUntil { shown(wallet).contains("6,000") })
        wallet.findViewById<View>(R.id.layoutWalletCashOut).performClick()
        // Cash out opens a popup of methods, and choosing mobile money must start the cash-out
        // screen.
        wallet.popupWindow!!.contentView.findViewById<View>(R.id.btnCashoutOptionMobileMoney).performClick()
        assertTrue(Host.next(wallet) is CashOutActivity)
    }
}
