/*
 * Launches each app screen from a calling activity by building an explicit Intent for the target
 * activity class, attaching arguments as extras under string keys, and starting it. Screens whose
 * outcome the caller needs are started with startActivityForResult and a fixed request code, so
 * the caller's onActivityResult must match those numbers: 101 game complete, 102 game play, 103
 * official run splash, 104 what happens next, 105 score submitted, and 1 for both shop and credit
 * purchase. The class keeps no state. The only branching is the optional task reset in openHome
 * and the handler check in openUrl. Extra keys are plain literals, so the receiving activity must
 * read exactly the same strings.
 */
package com.seltavan.games.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.seltavan.games.R
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.module.cashout.CashOutActivity
import com.seltavan.games.module.confirmation.ConfirmationActivity
import com.seltavan.games.module.content.ContentActivity
import com.seltavan.games.module.creditpurchase.CreditPurchaseActivity
import com.seltavan.games.module.editprofile.EditProfileActivity
import com.seltavan.games.module.gamecomplete.GameCompleteActivity
import com.seltavan.games.module.gamecomplete.ScoreSubmittedActivity
import com.seltavan.games.module.gamecomplete.WhatHappensNextActivity
import com.seltavan.games.module.gameplay.GamePlayActivity
import com.seltavan.games.module.gameplay.OfficialRunSplashActivity
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardActivity
import com.seltavan.games.module.login.LoginActivity
import com.seltavan.games.module.recipientusername.RecipientUsernameActivity
import com.seltavan.games.module.sendproducts.SendProductsActivity
import com.seltavan.games.module.sendproductsreview.SendProductsReviewActivity
import com.seltavan.games.module.shop.ShopActivity
import com.seltavan.games.module.walkthrough.WalkThroughActivity
import com.seltavan.games.module.wallet.WalletActivity
import com.seltavan.games.prefs.AlertHelper

/**
 * Holds no fields, so one instance can serve any number of activities, and each call depends only
 * on its arguments.
 */
class DefaultNavigator : Navigator {

    override fun openWalkthrough(activity: Activity, openedFromProfile: Boolean) {
        val intent = Intent(activity, WalkThroughActivity::class.java)
        intent.putExtra("key_open_from_profile", openedFromProfile)
        activity.startActivity(intent)
    }

    override fun openHome(activity: Activity, clearTask: Boolean) {
        val intent = Intent(activity, HomeActivity::class.java)
        // With clearTask, FLAG_ACTIVITY_CLEAR_TASK wipes the current task. It only takes effect
        // together with FLAG_ACTIVITY_NEW_TASK, so both are set, and Home becomes the task's only
        // activity and Back does not return to earlier screens. Without clearTask, a Home instance
        // is simply pushed onto the existing stack.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    override fun openOfficialRunSplash(activity: Activity, game: Game) {
        val intent = Intent(activity, OfficialRunSplashActivity::class.java)
        // Game goes in as an extra, so it must be Parcelable or Serializable for a putExtra
        // overload to accept it, and the receiver must read it from key_game.
        intent.putExtra("key_game", game)
        // Request code 103 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 103)
    }

    override fun openRecipientUsername(activity: Activity) {
        val intent = Intent(activity, RecipientUsernameActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openGamePlay(activity: Activity, game: Game, official: Boolean) {
        val intent = Intent(activity, GamePlayActivity::class.java)
        intent.putExtra("key_game", game)
        // The flag uses key_official_game, the same key openGameComplete uses, so both screens
        // read it the same way.
        intent.putExtra("key_official_game", official)
        activity.startActivityForResult(intent, 102)
    }

    override fun openCashOut(activity: Activity) {
        val intent = Intent(activity, CashOutActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openWhatHappensNext(activity: Activity, game: Game) {
        val intent = Intent(activity, WhatHappensNextActivity::class.java)
        intent.putExtra("key_game", game)
        activity.startActivityForResult(intent, 104)
    }

    override fun openGameComplete(activity: Activity, game: Game, official: Boolean, score: Int) {
        val intent = Intent(activity, GameCompleteActivity::class.java)
        intent.putExtra("key_game", game)
        intent.putExtra("key_official_game", official)
        // The score is stored as an Int extra, so the receiver must read it with getIntExtra,
        // because a getter for a different type returns its default instead.
        intent.putExtra("key_game_score", score)
        activity.startActivityForResult(intent, 101)
    }

    override fun openWallet(activity: Activity, userProfile: UserResponse) {
        val intent = Intent(activity, WalletActivity::class.java)
        intent.putExtra("key_profile", userProfile)
        activity.startActivity(intent)
    }

    override fun openSendProducts(activity: Activity, credits: Int, username: String, profileImage: String) {
        val intent = Intent(activity, SendProductsActivity::class.java)
        // These three extras use the same keys as openSendProductsReview, so both screens read an
        // identical set of arguments.
        intent.putExtra("key_credits", credits)
        intent.putExtra("key_recipient_username", username)
        intent.putExtra("key_recipient_profile_image", profileImage)
        activity.startActivity(intent)
    }

    override fun openScoreSubmitted(activity: Activity, game: Game) {
        val intent = Intent(activity, ScoreSubmittedActivity::class.java)
        intent.putExtra("key_game", game)
        activity.startActivityForResult(intent, 105)
    }

    override fun openInvitesLeaderboard(activity: Activity) {
        val intent = Intent(activity, InvitesLeaderboardActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openEditProfile(activity: Activity, userProfile: UserResponse) {
        val intent = Intent(activity, EditProfileActivity::class.java)
        intent.putExtra("key_profile", userProfile)
        activity.startActivity(intent)
    }

    override fun openSendProductsReview(activity: Activity, credits: Int, username: String, profileImage: String) {
        val intent = Intent(activity, SendProductsReviewActivity::class.java)
        intent.putExtra("key_credits", credits)
        intent.putExtra("key_recipient_username", username)
        intent.putExtra("key_recipient_profile_image", profileImage)
        activity.startActivity(intent)
    }

    override fun openShop(activity: Activity, creditPurchaseFromEarnings: Boolean, creditPurchaseDiscountPercentage: Int) {
        val intent = Intent(activity, ShopActivity::class.java)
        intent.putExtra("key_credit_purchase_from_earnings", creditPurchaseFromEarnings)
        intent.putExtra("key_credit_purchase_discount_percentage", creditPurchaseDiscountPercentage)
        // Request code 1 is shared with openCreditPurchase, so a caller that starts both cannot
        // tell their results apart by request code alone.
        activity.startActivityForResult(intent, 1)
    }

    override fun openCreditPurchase(activity: Activity, creditPurchaseBundleId: Long, creditPurchaseAmount: Double,
                                    purchaseType: CashPurchaseType) {
        val intent = Intent(activity, CreditPurchaseActivity::class.java)
        intent.putExtra("key_credit_purchase_bundle_id", creditPurchaseBundleId)
        // The amount is stored as a Double and the bundle id as a Long, so the receiver must use
        // getDoubleExtra and getLongExtra to get them back.
        intent.putExtra("key_credit_purchase_amount", creditPurchaseAmount)
        intent.putExtra("key_credit_purchase_type", purchaseType)
        activity.startActivityForResult(intent, 1)
    }

    override fun openContent(activity: Activity, type: ContentType) {
        val intent = Intent(activity, ContentActivity::class.java)
        intent.putExtra("key_content_type", type)
        activity.startActivity(intent)
    }

    override fun openConfirmation(activity: Activity, message: String) {
        val intent = Intent(activity, ConfirmationActivity::class.java)
        intent.putExtra("key_confirmation_message", message)
        activity.startActivity(intent)
    }

    override fun openUrl(activity: Activity, uri: Uri) {
        // An implicit ACTION_VIEW intent lets any installed app that handles the URI's scheme open
        // it.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app can handle the intent, and starting
        // it anyway would throw ActivityNotFoundException, so that case shows a toast instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            AlertHelper.showSuccessToast(activity, activity.getString(R.string.alert_cannot_open_url))
        }
    }
}
