/*
 * Turns app-level moments (purchases, credit spending, finished walkthroughs, practice and
 * official rounds) into MixpanelTracker calls and supplies the store link that referral shares
 * carry. Each method forwards straight to MixpanelTracker, and none of them reads its Activity or
 * Context argument.
 */
package com.seltavan.games.analytics

import android.app.Activity
import android.content.Context

/**
 * App-level analytics events, sent through MixpanelTracker, and the shop referral link that shares
 * carry.
 */
object AnalyticsTracker {

    /** Store page of the app, the link every referral share carries. */
    const val SHOP_REFERRAL_LINK = "https://play.google.com/store/apps/details?id=com.seltavan.games"

    fun getShopReferralLink(): String = SHOP_REFERRAL_LINK

    /**
     * provider becomes the Category property, amount the Price and currency the Quantity of the
     * Cash Purchase event.
     */
    fun trackPurchase(activity: Activity, amount: Any?, currency: String?, provider: String) =
        MixpanelTracker.trackCashPurchase(provider, amount, currency)

    fun trackCreditsSpent(context: Context, credits: Int, item: String) =
        MixpanelTracker.trackItemClick("Credits Spent", item, credits)

    fun logWalkthroughCompleted(context: Context) = MixpanelTracker.trackTutorialCompleted(false)

    fun logPracticeCompleted(context: Context) = MixpanelTracker.Analytics.trackScreen("Practice Completed")

    fun logOfficialCompleted(context: Context) = MixpanelTracker.Analytics.trackScreen("Official Completed")
}
