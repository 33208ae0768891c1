/*
 * Shows the same shop screen as ShopActivity, but inside HomeActivity: a tab pager, a toolbar back
 * button and a Tapjoy offerwall entry. The view is inflated in onCreateView and set up in
 * onViewCreated. Before that, onCreate casts the host to HomeActivity, and that reference then
 * serves as the context for Tapjoy, the adapter and toasts. The from-earnings flag and discount
 * percentage come from fragment arguments instead of an intent. Tapjoy connects only when online
 * with ads enabled, and the connect callback reveals the freebies layout only while the fragment
 * is visible.
 */
package com.seltavan.games.module.shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.module.home.HomeActivity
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
import java.util.Hashtable
import javax.inject.Inject

/**
 * This fragment class is part of the homepage with a menu item and holding the same viewpager
 * adapter used on ShopActivity class.
 */
class ShopFragment : BaseFragment(), ShopView {

    @Inject
    internal lateinit var shopPresenter: ShopPresenter

    @Inject
    internal lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    /**
     * Set in onCreate; every later use of the host goes through this cast reference.
     */
    private lateinit var homeActivity: HomeActivity
    private var fromEarnings: Boolean = false
    private var discountPercentage: Int = 0
    private var offerwallPlacement: TJPlacement? = null

    private val AppID = "YOUR_TAPJOY_SDK_KEY"
    private val PlacementOfferWallName = "Offerwall"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shop, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a HomeActivity.
        homeActivity = baseActivity as HomeActivity
    }

    override fun onResume() {
        super.onResume()
        // Marks bottom navigation item 2 as selected on every resume, keeping the menu in step
        // when the user returns to the shop.
        homeActivity.selectBottomNavItem(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because the synthetic view references need the view returned by
        // onCreateView.
        initialize()
    }

    fun initialize() {
        // Injection must precede attachView and the remote-config check, since both read lateinit
        // fields.
        SeltavanGamesApplication.instance!!.appComponent.inject(this)
        shopPresenter.attachView(this)
        val args = arguments
        // Arguments must be set, because a null bundle makes the !! throw. Missing keys fall back
        // to false and 0.
        fromEarnings =
            args?.getBoolean("key_credit_purchase_from_earnings", false)!!
        discountPercentage =
            args!!.getInt("key_credit_purchase_discount_percentage", 0)

        //initialize toolbar
        textViewToolbarBack.text = getString(R.string.title_shop)
        imageViewToolbarBack.setOnClickListener {
            // The toolbar back button goes through the host's back handling instead of finishing
            // an activity.
            homeActivity.onBackPressed()
        }

        // Set before setupWithViewPager, which builds the tabs from the adapter; setupTabHeaders
        // then fills those tabs.
        viewPagerShop.adapter = createPagerAdapter(fromEarnings, discountPercentage)
        tabLayoutShop.setupWithViewPager(viewPagerShop)

        setupTabHeaders()

        // Needs both a network connection and the ads flag; without them the freebies layout is
        // never revealed by this fragment.
        if (ViewUtils.isNetworkConnected()) {
            if (firebaseRemoteConfigRepository.isDisplayAdsEnabled()) {
                connectTapjoy()
            }
        }

        ViewClickBinder.setOnClick(relativeLayoutFreebies) { requestOfferwall() }
    }

    private fun connectTapjoy() {
        val connectFlags = Hashtable<String, Any>()
        connectFlags.put(TapjoyConnectFlag.ENABLE_LOGGING, "true")
        connectFlags.put(TapjoyConnectFlag.USER_ID, AppPreferences.authUserId)

        Tapjoy.setDeviceToken(AppPreferences.deviceId)

        // Connects with the host activity as context. The listener calls back into this fragment,
        // which may no longer be visible by then.
        Tapjoy.connect(homeActivity, AppID, connectFlags, object : TJConnectListener {
            override fun onConnectSuccess() {
                onTapjoyConnectSuccess()
            }

            override fun onConnectFailure() {
                onTapjoyConnectFailed()
            }
        })
    }

    fun onTapjoyConnectSuccess() {
        // If the fragment is hidden or detached when connect succeeds, the result is dropped:
        // Tapjoy's activity is not set and the freebies layout is left unchanged.
        if (!isVisible) {
            return
        }

        Tapjoy.setActivity(homeActivity)
        relativeLayoutFreebies.visibility = View.VISIBLE
    }

    fun onTapjoyConnectFailed() {
        TapjoyLog.i("TapJoy", "Tapjoy connect call failed")
    }

    private fun requestOfferwall() {
        if (ViewUtils.isNetworkConnected()) {
            // Each tap builds a new placement with a new listener; content is shown from
            // onContentReady once it has loaded.
            offerwallPlacement =
                Tapjoy.getPlacement(PlacementOfferWallName, FragmentOfferwallListener())
            offerwallPlacement?.requestContent()
        } else {
            val toastMessage = resources.getString(R.string.alert_no_network_connectivity)
            // Without a network the offerwall is skipped, and an info toast is shown using the
            // host activity as context.
            AlertHelper.showInfoToast(homeActivity, toastMessage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
    }

    private fun createPagerAdapter(
        fromEarnings: Boolean,
        discountPercentage: Int
    ): PagerAdapter {
        // childFragmentManager is used because the tab pages are nested inside this fragment,
        // whereas ShopActivity passes its supportFragmentManager.
        return ShopTabsAdapter(
            homeActivity,
            childFragmentManager,
            fromEarnings,
            discountPercentage
        )
    }

    private fun setupTabHeaders() {
        // Inflates the header layout without a parent and takes its two child layouts as custom
        // views for tabs 0 and 1.
        val inflater = baseActivity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val razAntiBanView = inflater.inflate(R.layout.layout_shop_tab_header, null, false)

        val layoutCustomTabCredits =
            razAntiBanView.findViewById<LinearLayout>(R.id.layoutCustomTabCredits)
        val layoutCustomTabLives =
            razAntiBanView.findViewById<LinearLayout>(R.id.layoutCustomTabLives)
        val livesTextView =
            razAntiBanView.findViewById<TextView>(R.id.textViewCustomTabLives)
        val creditsTextView =
            razAntiBanView.findViewById<TextView>(R.id.textViewCustomTabCredits)
        // Lives text shows userCredits and credits text shows userCoins, both read from
        // preferences once.
        livesTextView.setText(AppPreferences.userCredits.toString())
        creditsTextView.setText(AppPreferences.userCoins.toString())

        // Null-checked because an index past the adapter's tab count yields null.
        var tab = tabLayoutShop.getTabAt(0)
        if (tab != null) {
            tab.setCustomView(layoutCustomTabCredits)
        }

        tab = tabLayoutShop.getTabAt(1)
        if (tab != null) {
            tab.setCustomView(layoutCustomTabLives)
        }
    }

    /**
     * Nested listener holding no fragment reference. Unlike the activity's listener, it also logs
     * every successful request.
     */
    private class FragmentOfferwallListener : TJPlacementListener {

        override fun onRequestSuccess(placement: TJPlacement) {
            TapjoyLog.i("TapJoy", "onRequestSuccess for placement ${placement.name}")
            if (!placement.isContentAvailable) {
                TapjoyLog.i("TapJoy", "No Offerwall content available")
            }
        }

        override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
            TapjoyLog.i("TapJoy", "Offerwall error: ${error?.message}")
        }

        override fun onContentReady(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentReady for placement ${placement?.name}")
            // Shows the offerwall as soon as its content has loaded.
            placement?.showContent()
        }

        override fun onContentShow(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentShow for placement ${placement?.name}")
        }

        override fun onContentDismiss(placement: TJPlacement?) {
            TapjoyLog.i("TapJoy", "onContentDismiss for placement ${placement?.name}")
        }

        /**
         * Purchase and reward requests are left empty, so nothing is granted in response.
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



}
