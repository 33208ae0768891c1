/*
 * Shows the shop screen as its own activity: a view pager of shop tabs joined to a tab layout, a
 * toolbar back button and a freebies entry that opens a Tapjoy offerwall. On creation it injects
 * its dependencies, attaches itself to the injected presenter, reads the from-earnings flag and
 * discount percentage from the launching intent and hands both to the pager adapter. Tapjoy is
 * connected only when the network is up and remote config enables ads. A successful connect binds
 * Tapjoy to this activity and reveals the freebies layout, and tapping freebies requests the
 * offerwall placement, whose listener shows the content once it is ready.
 */
package com.seltavan.games.module.shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.module.shop.tabs.ShopTabsAdapter
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import com.tapjoy.TapjoyConnectFlag
import com.tapjoy.TapjoyLog
import kotlinx.android.synthetic.main.fragment_shop.*
import session.lifecycle.tracking.SessionTracker
import java.util.Hashtable
import javax.inject.Inject

class ShopActivity : BaseActivity(), ShopView {
    /**
     * Filled by appComponent.inject in initialize; reading it before then throws, because the
     * property is lateinit.
     */
    @Inject
    internal lateinit var shopPresenter: ShopPresenter
    @Inject
    internal lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    /**
     * Copied from intent extras in initialize and passed unchanged to ShopTabsAdapter; they
     * default to false and 0 when the extras are absent.
     */
    private var creditPurchaseFromEarnings: Boolean = false
    private var discountPercentage: Int = 0
    /**
     * Holds the most recent offerwall placement; each freebies tap replaces it with a new one.
     */
    private var offerwallPlacement: TJPlacement? = null

    private val AppID = "YOUR_TAPJOY_SDK_KEY"
    private val PlacementOfferWallName = "Offerwall"

    /**
     * Nested rather than inner, so it keeps no reference to the activity; it only logs request and
     * content events and shows the offerwall once content is ready.
     */
    private class ActivityOfferwallListener : TJPlacementListener {

        override fun onRequestSuccess(placement: TJPlacement) {
            // A successful request can still carry no content; in that case nothing is shown and
            // only a log line is written.
            if (!placement.isContentAvailable) {
                TapjoyLog.i("TapJoy", "No Offerwall content available")
            }
        }

        override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
            TapjoyLog.i("TapJoy", "Offerwall error: ${error?.message}")
        }

        override fun onContentReady(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentReady for placement ${placement?.name}")
            // Shows the offerwall as soon as it loads, so one tap on freebies leads straight to
            // the content.
            placement?.showContent()
        }

        override fun onContentShow(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentShow for placement ${placement?.name}")
        }

        override fun onContentDismiss(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentDismiss for placement ${placement?.name}")
        }

        /**
         * Purchase and reward requests from the placement are ignored, so nothing is granted here.
         */
        override fun onPurchaseRequest(
            placement: TJPlacement?,
            request: TJActionRequest?,
            productId: String?
        ) {
        }

        override fun onRewardRequest(
            placement: TJPlacement?,
            request: TJActionRequest?,
            itemId: String?,
            quantity: Int
        ) {
        }

        override fun onClick(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onClick for placement ${placement?.name}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_shop)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        initialize()
    }

    override fun onPause() {
        super.onPause()
        SessionTracker.onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        SessionTracker.onActivityResumed(this)
    }

    override fun onBackPressed() {
        // Runs after super.onBackPressed has finished the activity, so the exit plays the same
        // slide pair used on entry.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun initialize() {
        // Injection must come first, since shopPresenter and firebaseRemoteConfigRepository are
        // lateinit and are read right after.
        SeltavanGamesApplication.instance!!.appComponent.inject(this)
        shopPresenter.attachView(this)
        creditPurchaseFromEarnings =
            intent.getBooleanExtra("key_credit_purchase_from_earnings", false)
        discountPercentage =
            intent.getIntExtra("key_credit_purchase_discount_percentage", 0)

        //initialize toolbar
        textViewToolbarBack.text = getString(R.string.title_shop)
        imageViewToolbarBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }

        // The adapter must be set before setupWithViewPager, which builds the tabs from it, and
        // setupTabHeaders needs those tabs to exist.
        viewPagerShop.adapter = createPagerAdapter(creditPurchaseFromEarnings, discountPercentage)
        tabLayoutShop.setupWithViewPager(viewPagerShop)

        setupTabHeaders()

        // Both a connection and the remote-config ads flag are required; otherwise Tapjoy is never
        // connected and onTapjoyConnectSuccess never runs.
        if (ViewUtils.isNetworkConnected()) {
            if (firebaseRemoteConfigRepository.isDisplayAdsEnabled()) {
                connectTapjoy()
            }
        }

        // Bound whether or not Tapjoy connected; the tap handler checks only the network.
        ViewClickBinder.setOnClick(relativeLayoutFreebies) { requestOfferwall() }
    }

    /**
     * The presenter's loading state has no effect on screen, because this is empty.
     */
    override fun showLoading(show: Boolean) {
    }

    private fun connectTapjoy() {
        val connectFlags = Hashtable<String, Any>()
        // Logging is enabled and the signed-in user id from preferences becomes the Tapjoy user
        // id; the device token is set before connect is called.
        connectFlags.put(TapjoyConnectFlag.ENABLE_LOGGING, "true")

        connectFlags.put(TapjoyConnectFlag.USER_ID, AppPreferences.authUserId)

        Tapjoy.setDeviceToken(AppPreferences.deviceId)

        Tapjoy.connect(this, AppID, connectFlags, object : TJConnectListener {
            override fun onConnectSuccess() {
                onTapjoyConnectSuccess()
            }

            override fun onConnectFailure() {
                onTapjoyConnectFailed()
            }
        })
    }

    fun onTapjoyConnectSuccess() {
        // Tapjoy is bound to this activity only after a successful connect, and only at that point
        // is the freebies layout made visible.
        Tapjoy.setActivity(this)
        relativeLayoutFreebies.visibility = View.VISIBLE
    }

    fun onTapjoyConnectFailed() {
        TapjoyLog.i("TapJoy", "Tapjoy connect call failed")
    }

    private fun requestOfferwall() {
        if (ViewUtils.isNetworkConnected()) {
            // A fresh placement and listener are built on every tap; content is requested now and
            // shown later by onContentReady.
            offerwallPlacement =
                Tapjoy.getPlacement(PlacementOfferWallName, ActivityOfferwallListener())
            offerwallPlacement?.requestContent()
        } else {
            val toastMessage = resources.getString(R.string.alert_no_network_connectivity)
            AlertHelper.showInfoToast(this@ShopActivity, toastMessage)
        }
    }

    private fun setupTabHeaders() {
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. Only its two child layouts are used, as custom views for the
        // first two tabs.
        val razAntiBanView = inflater.inflate(R.layout.layout_shop_tab_header, null, false)

        val layoutCustomTabCredits =
            razAntiBanView.findViewById<LinearLayout>(R.id.layoutCustomTabCredits)
        val layoutCustomTabLives =
            razAntiBanView.findViewById<LinearLayout>(R.id.layoutCustomTabLives)
        val livesTextView =
            razAntiBanView.findViewById<TextView>(R.id.textViewCustomTabLives)
        val creditTextView =
            razAntiBanView.findViewById<TextView>(R.id.textViewCustomTabCredits)
        // The lives text view shows userCredits and the credits text view shows userCoins. Both
        // are read from preferences once, at setup.
        livesTextView.setText(AppPreferences.userCredits.toString())
        creditTextView.setText(AppPreferences.userCoins.toString())

        // getTabAt returns null when the adapter yields fewer tabs, so each index is checked. Tab
        // 0 gets the credits view and tab 1 the lives view.
        var tab = tabLayoutShop.getTabAt(0)
        if (tab != null) {
            tab.setCustomView(layoutCustomTabCredits)
        }

        tab = tabLayoutShop.getTabAt(1)
        if (tab != null) {
            tab.setCustomView(layoutCustomTabLives)
        }
    }

    private fun createPagerAdapter(
        fromEarnings: Boolean,
        discountPercentage: Int
    ): PagerAdapter {
        // Uses the activity's supportFragmentManager because the pages live directly in this
        // activity.
        return ShopTabsAdapter(
            this@ShopActivity,
            this.supportFragmentManager,
            fromEarnings,
            discountPercentage
        )
    }
}
