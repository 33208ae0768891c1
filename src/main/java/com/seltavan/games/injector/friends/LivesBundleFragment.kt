/*
 * Shows the lives store as a tabbed pager. Once the view exists, setupViews injects dependencies,
 * attaches the presenter, logs a store-open event and reads the earnings flag and discount from
 * the arguments to build the pager adapter. It then binds the tab strip to the pager and gives the
 * first two tabs custom views. While the fragment is not visible, showError and showLoading return
 * without doing anything.
 */
package com.seltavan.games.injector.friends

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.mvp.lives.pager.LivesPagerAdapter
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ShareHelper
import com.seltavan.games.di.injector2.BaseFragment
import com.google.android.material.tabs.TabLayout
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

class LivesBundleFragment : BaseFragment(), LivesBundleView {

    /**
     * Filled in by the inject call in setupViews, so these fields are usable only after
     * onViewCreated has run.
     */
    @Inject
    lateinit var livesBundlePresenter: LivesBundlePresenter

    @Inject
    lateinit var settings: ShareHelper

    @Inject
    lateinit var purchaseTracker: Navigator

    /**
     * These two are read from the arguments in setupViews and passed unchanged to the pager
     * adapter; absent keys give false and 0.
     */
    private var fromEarnings: Boolean = false
    private var discountPercentage: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_lives_bundle, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        livesBundlePresenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    override fun showError(code: String, message: String) {
        if (!isVisible) return
        // StringUtils.isEmpty treats null and "" alike, so an empty message shows no toast; the
        // code argument is not used.
        if (!StringUtils.isEmpty(message)) AlertHelper.showErrorToast(baseActivity, message)
    }

    override fun showLoading(loading: Boolean) {
        if (!isVisible) return
        requireView().findViewById<ProgressBar>(ResourceIds.progressBarLoaderCreditBundle).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setupViews() {
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        livesBundlePresenter.attachView(this)

        MixpanelTracker.trackStoreOpen("Lives")

        val bundle = arguments
        // The arguments bundle must be set; when it is null, the !! here throws.
        fromEarnings = bundle?.getBoolean("key_credit_purchase_from_earnings", false)!!
        discountPercentage =
            bundle!!.getInt("key_credit_purchase_discount_percentage", 0)

        requireView().findViewById<ViewPager>(ResourceIds.viewPagerPurchaseType).adapter =
            createPagerAdapter()

        // Keeps up to five pages on each side of the current one alive, so swiping between tabs
        // does not recreate their fragments.
        requireView().findViewById<ViewPager>(ResourceIds.viewPagerPurchaseType).offscreenPageLimit = 5

        // setupWithViewPager builds the tabs from the adapter just assigned, so it must follow
        // that assignment.
        requireView().findViewById<TabLayout>(ResourceIds.tabLayoutLivesPurchaseType)
            .setupWithViewPager(requireView().findViewById(ResourceIds.viewPagerPurchaseType))

        // Runs last because custom views can only be placed on tabs that setupWithViewPager has
        // already created.
        setupTabIcons()
    }

    private fun setupTabIcons() {

        val layoutInflater =
            baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view =
            layoutInflater.inflate(R.layout.layout_lives_purchase_type, null /* root */, false)

        val layoutCredits = view.findViewById<LinearLayout>(R.id.layoutPurchaseLivesCredits)
        val layoutCash = view.findViewById<LinearLayout>(R.id.layoutPurchaseLivesCash)

        // getTabAt returns null when there are fewer tabs, and the safe call then skips the
        // assignment.
        val tabCredits =
            requireView().findViewById<TabLayout>(ResourceIds.tabLayoutLivesPurchaseType).getTabAt(0)
        tabCredits?.customView = layoutCredits

        val tabCash =
            requireView().findViewById<TabLayout>(ResourceIds.tabLayoutLivesPurchaseType).getTabAt(1)
        tabCash?.customView = layoutCash

    }

    private fun createPagerAdapter(): PagerAdapter {

        return LivesPagerAdapter(
            baseActivity, childFragmentManager, fromEarnings, discountPercentage
        )
    }
}
