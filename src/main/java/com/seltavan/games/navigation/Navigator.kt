/*
 * Declares the screen-opening contract that callers use instead of building intents themselves.
 * Each method takes the activity that launches the next screen plus that screen's arguments.
 * DefaultNavigator implements it with explicit intents, so the screens it starts for result report
 * back to the passed activity's onActivityResult.
 */
package com.seltavan.games.navigation

import android.app.Activity
import android.net.Uri
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.user.UserResponse

/**
 * Main interface to show all global screens in the app.
 */
interface Navigator {

    fun openWalkthrough(activity: Activity, openedFromProfile: Boolean)

    /**
     * In DefaultNavigator, passing true resets the back stack so Home is its only entry.
     */
    fun openHome(activity: Activity, clearTask: Boolean)

    fun openOfficialRunSplash(activity: Activity, game: Game)

    fun openRecipientUsername(activity: Activity)

    fun openGamePlay(activity: Activity, game: Game, official: Boolean)

    fun openCashOut(activity: Activity)

    fun openWhatHappensNext(activity: Activity, game: Game)

    fun openGameComplete(activity: Activity, game: Game, official: Boolean, score: Int)

    fun openWallet(activity: Activity, userProfile: UserResponse)

    fun openSendProducts(activity: Activity, credits: Int, username: String, profileImage: String)

    fun openScoreSubmitted(activity: Activity, game: Game)

    fun openInvitesLeaderboard(activity: Activity)

    fun openLogin(activity: Activity)

    fun openEditProfile(activity: Activity, userProfile: UserResponse)

    fun openSendProductsReview(activity: Activity, credits: Int, username: String, profileImage: String)

    fun openShop(activity: Activity, creditPurchaseFromEarnings: Boolean, creditPurchaseDiscountPercentage: Int)

    fun openCreditPurchase(activity: Activity, creditPurchaseBundleId: Long,
                           creditPurchaseAmount: Double, purchaseType: CashPurchaseType)

    fun openContent(activity: Activity, type: ContentType)

    fun openConfirmation(activity: Activity, message: String)

    /**
     * Hands the URI to whichever external app can view it. DefaultNavigator shows a toast rather
     * than failing when none can.
     */
    fun openUrl(activity: Activity, uri: Uri)
}
