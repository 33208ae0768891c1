/*
 * Robolectric tests that start the app at the splash screen, sign in anonymously and then try each
 * way of buying a bundle: with credits in the shop, from the home screen's dialog for too few
 * lives, with cash through the form and the payment screen, and from earnings through the wallet,
 * plus cases where nothing is bought. Each test signs in as a new player. It then compares the
 * backend's Player record, found through the token the app saved, with screen texts, toasts,
 * dialogs and AppPreferences. The next screen is taken with Host.next, and a finished screen's
 * result is handed back to its caller with Robolectric's receiveResult. Checks that wait on a
 * backend answer go through Host.runUntil, and its Boolean result is asserted.
 */
package com.seltavan.games.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.SplashActivity
import com.seltavan.games.host.Host
import com.seltavan.games.injector.settings.CreditBundleFragment
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RavePayManager
import com.seltavan.games.module.creditpurchase.CreditPurchaseActivity
import com.seltavan.games.module.confirmation.ConfirmationActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.home.HomeFragment
import com.seltavan.games.module.shop.ShopActivity
import com.seltavan.games.module.wallet.WalletActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Sign-in leaves credits at 5 and coins at 20. The coin purchase of "3 lives" takes the
     * bundle's 5-coin price from coins and adds 3 to credits, which gives 8 and 15.
     */
    @Test
    fun livesBoughtWithCreditsInTheShopChangeBothBalances() {
        val (home, player) = signIn()
        openShopLivesTab(home)
        click(home, ResourceIds.recyclerViewCreditBundleCredits, "3 lives")
        val confirmation = Host.next(home) as ConfirmationActivity
        assertTrue(Host.visibleTexts(confirmation.window.decorView).contains("You bought 3 lives"))
        assertEquals(5 + 3, player.credits)
        assertEquals(20 - 5, player.coins)
        assertEquals(player.credits, AppPreferences.userCredits)
        assertEquals(player.coins, AppPreferences.userCoins)
    }

    @Test
    fun theInsufficientLivesDialogOnHomeBuysLivesWithCredits() {
        val (home, player) = signIn()
        // The balance is changed only on the backend. The refresh and the wait for "0 credits"
        // make the app load it before the tap, so the tap finds too few lives.
        player.credits = 0
        val homeFragment = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        homeFragment.onRefresh() // the swipe-to-refresh listener
        assertTrue(Host.runUntil { Host.visibleTexts(home.window.decorView).contains("0 credits") })
        home.findViewById<View>(R.id.layoutOfficialGame).performClick()
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Host.visibleTexts(dialog.window!!.decorView).contains("3 lives"))
        // This goes through the same coin purchase: coins drop from 20 to 15 and credits rise from
        // 0 to 3.
        dialog.findViewById<View>(R.id.relativeLayoutCoinPurchase).performClick()
        assertTrue(Host.runUntil { !dialog.isShowing })
        assertEquals(0 + 3, player.credits)
        assertEquals(20 - 5, player.coins)
        assertEquals("You bought 3 lives", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoLivesBundlesOnSaleTooFewLivesOnlyGetAToast() {
        val (home, player) = signIn()
        player.credits = 0
        try {
            // The backend's bundle lists leave out withdrawn ids, so the lives bundle list comes
            // back empty. The finally empties the set so that later requests see both bundles
            // again.
            Host.backend.withdrawnBundles += listOf(21L, 22L) // the data file's two lives bundles
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().onRefresh()
            assertTrue(Host.runUntil { Host.visibleTexts(home.window.decorView).contains("0 credits") })
            home.findViewById<View>(R.id.layoutOfficialGame).performClick()
            assertTrue(Host.runUntil {
                ShadowToast.getTextOfLatestToast() == home.getString(R.string.alert_insufficient_lives_no_live_bundles)
            })
        } finally {
            Host.backend.withdrawnBundles.clear()
        }
    }

    @Test
    fun tooFewCreditsOpenTheInsufficientCreditPrompt() {
        val (home, player) = signIn()
        // Four coins is less than the 5-coin price, so the backend refuses before changing either
        // balance.
        player.coins = 4
        openShopLivesTab(home)
        click(home, ResourceIds.recyclerViewCreditBundleCredits, "3 lives")
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Host.visibleTexts(prompt).contains("You don't have enough credits for 3 lives"))
        assertEquals(5, player.credits)
        assertEquals(4, player.coins)
    }

    @Test
    fun theCashFormRefusesABadEmailAndAnUnpaidPaymentEndsUnpaid() {
        val (home, player) = signIn()
        val form = openCashForm(home)
        fill(form, "Ada", "Lovelace", "ada.example.com")
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == "Please enter a valid email address." })
        // No payment record for this player means the bad address stopped the form before any
        // payment was initialised.
        assertTrue(Host.backend.payments.values.none { it["userId"] == player.id })

        fill(form, "Ada", "Lovelace", "ada@example.com")
        payOn(form)
        val payment = Host.backend.payments.values.single { it["userId"] == player.id }
        assertEquals("pending", payment["status"])
        assertFalse(form.isFinishing)
        assertEquals(5, player.credits)
    }

    @Test
    fun aPaidCashPurchaseEndsOnTheConfirmationScreen() {
        val (home, player) = signIn()
        val form = openCashForm(home)
        fill(form, "Ada", "Lovelace", "ada@example.com")
        // The switch is set before payOn, so it is in force while the payment screen runs.
        RavePayManager.setTestPaymentSucceeds(true)
        payOn(form)
        assertTrue(Host.runUntil { form.isFinishing })
        // The finished form's result reaches home as the answer to the request that started the
        // form. The confirmation screen then shows the backend's finalise message.
        shadowOf(home).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val confirmation = Host.next(home) as ConfirmationActivity
        assertTrue(Host.visibleTexts(confirmation.window.decorView)
            .contains("Thank you, your purchase of 3 lives is complete"))
        assertEquals("paid", Host.backend.payments.values.single { it["userId"] == player.id }["status"])
        // Finalising as paid adds the bundle through the same give as the other purchases: 5 + 3.
        assertEquals(5 + 3, player.credits)
        assertEquals(player.credits, AppPreferences.userCredits)
    }

    @Test
    fun aPurchaseFromEarningsLowersTheEarnings() {
        val (home, player) = signIn()
        player.earnings = 5.0
        home.findViewById<View>(R.id.navigation_profile).performClick()
        assertTrue(Host.runUntil { textView(home.window.decorView, player.username) != null }) // the profile has loaded
        home.findViewById<View>(ResourceIds.layoutWallet).performClick() // the row is hidden; its listener opens the wallet
        val wallet = Host.next(home) as WalletActivity
        assertTrue(Host.visibleTexts(wallet.window.decorView).contains("Buy lives at 10% off"))
        wallet.findViewById<View>(ResourceIds.layoutWalletPurchaseLives).performClick()
        val shop = Host.next(wallet) as ShopActivity
        assertTrue(Host.runUntil { Host.visibleTexts(shop.window.decorView).contains("10 0.90") }) // $1.00 less 10%
        // The credits page's view is made again while the page stays, as on a return to it.
        val credits = shop.supportFragmentManager.fragments.single { it is CreditBundleFragment }
        // commitNow runs each transaction at once. The view is therefore rebuilt before the next
        // check, which tests that the price is shown on the new view.
        shop.supportFragmentManager.beginTransaction().detach(credits).commitNow()
        shop.supportFragmentManager.beginTransaction().attach(credits).commitNow()
        assertTrue(Host.runUntil { Host.visibleTexts(shop.window.decorView).contains("10 0.90") })
        assertTrue(Host.runUntil { shop.findViewById<View>(ResourceIds.relativeLayoutFreebies).isShown }) // the offerwall connects
        click(shop, ResourceIds.recyclerViewCoinBundle, "10 credits")
        assertTrue(Host.runUntil { shop.isFinishing })
        // The price is 1.00 × (1 − 10/100) = 0.90, which leaves 5.0 − 0.9 = 4.1 of earnings. The
        // delta allows for double rounding. The credits bundle adds 10 coins.
        assertEquals(5.0 - 1.0 * 0.9, player.earnings, 1e-9)
        assertEquals(20 + 10, player.coins)
        // The shop's result goes back to the wallet that started it.
        shadowOf(wallet).receiveResult(shop.intent, shadowOf(shop).resultCode, shadowOf(shop).resultIntent)
        val confirmation = Host.next(wallet) as ConfirmationActivity
        assertTrue(Host.visibleTexts(confirmation.window.decorView).contains("You bought 10 credits from your earnings"))
    }

    @Test
    fun theFreeLivesRowAsksTheOfferwallWhichHasNoContent() {
        val (home, _) = signIn()
        openShopLivesTab(home)
        assertTrue(Host.runUntil { home.findViewById<View>(ResourceIds.relativeLayoutFreebies)?.isShown == true })
        home.findViewById<View>(ResourceIds.relativeLayoutFreebies).performClick()
        // Robolectric's ShadowLog keeps the app's log lines, so the test can wait for this line
        // under the "TapJoy" tag.
        assertTrue(Host.runUntil { ShadowLog.getLogsForTag("TapJoy").any { it.msg == "No Offerwall content available" } })
    }

    /** Splash → login → anonymous sign-in → Home, as a new player. */
    private fun signIn(): Pair<HomeActivity, BackendStandIn.Player> {
        // For a Firebase user id it has not seen, the backend's login creates a Player with the
        // data file's starting balances. The returned Player is the backend's own object, so tests
        // that set its fields change what later answers report.
        val backend = Host.backend
        val splash = Host.start(SplashActivity::class.java).get()
        val login = Host.next(splash) as LoginActivity
        login.findViewById<View>(ResourceIds.buttonAnonymousLogin).performClick()
        val home = Host.next(login) as HomeActivity
        assertTrue(Host.runUntil { Host.visibleTexts(home.window.decorView).contains("5 credits") })
        // The !! fails the test if the saved token is not one the backend issued.
        return home to backend.tokens[AppPreferences.authToken]!!
    }

    /** Home's Shop tab, then its Lives tab (whose first page buys with credits). */
    private fun openShopLivesTab(home: HomeActivity) {
        home.findViewById<View>(R.id.navigation_shop).performClick()
        // The pager is built only after the tab click. This wait's result is not asserted; if the
        // pager never appears, the next line fails on a null view.
        Host.runUntil { home.findViewById<ViewPager>(ResourceIds.viewPagerShop) != null }
        home.findViewById<ViewPager>(ResourceIds.viewPagerShop).currentItem = 1
    }

    /** The Lives tab's cash page: picking "3 lives" opens the cash form. */
    private fun openCashForm(home: HomeActivity): CreditPurchaseActivity {
        openShopLivesTab(home)
        Host.runUntil { home.findViewById<ViewPager>(ResourceIds.viewPagerPurchaseType) != null }
        // Index 1 of the inner pager is the cash page.
        home.findViewById<ViewPager>(ResourceIds.viewPagerPurchaseType).currentItem = 1
        click(home, ResourceIds.recyclerViewCreditBundleCash, "3 lives")
        return Host.next(home) as CreditPurchaseActivity
    }

    private fun fill(form: Activity, firstName: String, lastName: String, email: String) {
        form.findViewById<EditText>(ResourceIds.editTextCreditPurchaseFirstName).setText(firstName)
        form.findViewById<EditText>(ResourceIds.editTextCreditPurchaseLastName).setText(lastName)
        form.findViewById<EditText>(ResourceIds.editTextCreditPurchaseEmail).setText(email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // typing takes longer than Next's 1 s guard
        form.findViewById<View>(ResourceIds.buttonCreditPurchaseNext).performClick()
    }

    /** Runs the payment screen the form starts and hands its answer back to the form. */
    private fun payOn(form: Activity) {
        val rave = Host.next(form) as RavePayActivity
        // receiveResult finds the request the form made with this intent and gives the form's
        // onActivityResult the payment screen's result code and data.
        shadowOf(form).receiveResult(rave.intent, shadowOf(rave).resultCode, shadowOf(rave).resultIntent)
    }

    /**
     * Depth-first search for a shown TextView whose text equals [text] exactly. A view that is not
     * shown is skipped with its whole subtree, and the first match in child order wins.
     */
    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        view is TextView && view.text.toString() == text -> view
        else -> null
    }

    /** Clicks the nearest clickable view around the text view showing [text] in the view [id]. */
    private fun click(activity: Activity, id: Int, text: String) {
        // The wait is needed because list items arrive with a backend answer. The climb stops at
        // the first ancestor with a click listener, such as a list row. If there is none, the cast
        // fails once the climb passes the root view.
        Host.runUntil { activity.findViewById<View>(id)?.let { textView(it, text) } != null }
        var view: View = textView(activity.findViewById(id), text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
