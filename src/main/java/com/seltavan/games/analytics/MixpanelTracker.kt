/*
 * Every analytics event the app sends is built here. Each public method names one event and passes
 * its arguments as key and value pairs to track, which packs them into a JSONObject and hands that
 * to the MixpanelAPI instance held in mixpanel. That instance is set only by init. Every send and
 * identity call reaches it through a safe call, so calls made before init do nothing and throw
 * nothing.
 */
package com.seltavan.games.analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Sends the app's analytics events to Mixpanel; each call sends its event with the properties its
 * arguments give. Nothing is sent before init.
 */
object MixpanelTracker {

    /** Placeholder project token; the real one is supplied at release. */
    const val MIXPANEL_TOKEN = "<MIXPANEL_PROJECT_TOKEN>"

    /**
     * Null until init. It is the only state the methods share, and every use reads it through a
     * safe call.
     */
    private var mixpanel: MixpanelAPI? = null

    /**
     * Calling init again replaces the held instance with the one getInstance returns for this
     * context and the token.
     */
    fun init(context: Context) {
        mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN)
    }

    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so nulls are swapped for
        // JSONObject.NULL. A missing Referrer, for example, stays in the event as an explicit null
        // instead of disappearing.
        properties.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        mixpanel?.track(event, json)
    }

    fun trackAppOpen(
        platform: String, advertisingId: String?, utmSource: String?, utmMedium: String?,
        utmCampaign: String?, utmContent: String?, utmTerm: String?, referrer: String?,
        firstOpen: Boolean, deepLink: String?, country: String?, language: String?
    ) = track(
        "App Open", "Platform" to platform, "Advertising ID" to advertisingId,
        "UTM Source" to utmSource, "UTM Medium" to utmMedium, "UTM Campaign" to utmCampaign,
        "UTM Content" to utmContent, "UTM Term" to utmTerm, "Referrer" to referrer,
        "First Open" to firstOpen, "Deep Link" to deepLink, "Country" to country,
        "Language" to language
    )

    fun trackAppClose() = track("App Close")

    fun reset() {
        mixpanel?.reset()
    }

    fun identifyAndTrackSession() {
        // Identifies the user by the instance's own distinct ID before the Session event is sent,
        // so the session is recorded under that ID.
        mixpanel?.let { it.identify(it.distinctId) }
        track("Session")
    }

    fun trackRegistration(analyticsId: String?, facebook: Boolean, referred: Boolean) {
        // When an analytics ID is given, it is aliased to the current distinct ID before the
        // Registration event is sent. A null ID skips the alias, and the event is still sent with
        // a null Analytics ID.
        analyticsId?.let { id -> mixpanel?.let { it.alias(id, it.distinctId) } }
        track("Registration", "Analytics ID" to analyticsId, "Facebook" to facebook, "Referred" to referred)
    }

    fun trackAuthentication(userId: Any?, method: Any?) =
        track("Authentication", "User ID" to userId, "Method" to method)

    fun trackLeaderboardView(leaderboard: String, tab: String) =
        track("Leaderboard View", "Leaderboard" to leaderboard, "Tab" to tab)

    fun trackLeaderboardSubmit() = track("Leaderboard Submit")

    fun trackChallengeFriend() = track("Challenge Friend")

    fun trackStoreOpen(store: String) = track("Store Open", "Store" to store)

    fun trackInvitesView(referralCount: Int) = track("Invites View", "Referral Count" to referralCount)

    fun trackFreeGameAttempt(game: Any?, context: String, firstTime: Boolean?) =
        track("Free Game", "Game" to game, "Context" to context, "First Time" to firstTime)

    fun trackPremiumGameAttempt(game: Any?, context: String, firstTime: Boolean?) =
        track("Premium Game", "Game" to game, "Context" to context, "First Time" to firstTime)

    fun trackFreeGamePlay(game: Any?, context: String, firstTime: Boolean?) =
        track("Free Game", "Game" to game, "Context" to context, "First Time" to firstTime)

    fun trackPremiumGamePlay(game: Any?, context: String, firstTime: Boolean?) =
        track("Premium Game", "Game" to game, "Context" to context, "First Time" to firstTime)

    fun trackItemClick(category: String, item: Any?, quantity: Any?) =
        track("Item Click", "Category" to category, "Item" to item, "Quantity" to quantity)

    fun trackCashPurchase(category: String, price: Any?, quantity: Any?) =
        track("Cash Purchase", "Category" to category, "Price" to price, "Quantity" to quantity)

    fun trackTutorialCompleted(fromProfile: Boolean) =
        track("Tutorial Completed", "From Profile" to fromProfile)

    object Analytics {
        fun trackScreen(screen: String) = track("Screen View", "Screen" to screen)
    }
}
