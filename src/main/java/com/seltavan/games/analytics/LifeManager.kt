/*
 * Forwards life-related events to MixpanelTracker. Spending becomes an Item Click with category
 * Spend, and an app open becomes an Authentication event with no user ID. The nested
 * AnalyticsTracker covers purchases, life transfers and referral shares, and it reuses the
 * top-level AnalyticsTracker's store link, so both give out one referral link.
 */
package com.seltavan.games.analytics

import android.app.Activity
import android.content.Context

/**
 * Analytics for lives: spending them, the first app open, and (in AnalyticsTracker) purchases,
 * transfers and referral shares.
 */
object LifeManager {

    fun trackSpend(context: Context, item: Any?, currency: String) =
        MixpanelTracker.trackItemClick("Spend", item, currency)

    fun trackAppOpen(context: Context, method: String?) =
        MixpanelTracker.trackAuthentication(null, method)

    object AnalyticsTracker {

        fun trackPurchase(activity: Activity, item: String?, price: Any?, source: String) =
            MixpanelTracker.trackCashPurchase(source, price, item)

        fun sendLivesToFriendsEvent(context: Context, credits: Int, type: String) =
            MixpanelTracker.trackItemClick(type, "Lives", credits)

        fun onReferralShared(activity: Activity) = MixpanelTracker.Analytics.trackScreen("Referral Shared")

        fun inviteLink(): String = com.seltavan.games.analytics.AnalyticsTracker.getShopReferralLink()
    }
}
