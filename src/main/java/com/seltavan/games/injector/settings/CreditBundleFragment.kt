/*
 * Shows the credit bundle list and starts a purchase for the bundle the user picks. onViewCreated
 * runs initView, which injects the presenter and navigator, attaches this fragment, reads the
 * earnings flag and discount from the arguments, sets up the list and asks for bundles half a
 * second later. The presenter answers through showLoading, showBundles, showPurchaseResult and
 * showError, and each of these returns early when the fragment is not visible, so results arriving
 * after it is hidden or gone are dropped. The chosen bundle either goes back to the presenter for
 * a direct purchase or out to the navigator, depending on fromEarningsM.
 */
package com.seltavan.games.injector.settings

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditbundle.CreditBundleResponse
import com.seltavan.games.model.creditbundle.CreditBundleResponseItem
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.ui.creditbundle.CreditBundleAdapter
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.analytics.LifeManager

import javax.inject.Inject

class CreditBundleFragment : BaseFragment(), CreditBundleView {
    /**
     * Field-injected in initView rather than at construction, so it is only usable once
     * onViewCreated has run; onDestroy also reads it.
     */
    @Inject
    lateinit var creditBundlePresenter: CreditBundlePresenter

    @Inject
    lateinit var navigation: Navigator

    private var adapterM: CreditBundleAdapter? = null
    /**
     * Chooses the checkout path in showBundleCheckout; stays false when the fragment has no
     * arguments.
     */
    private var fromEarningsM = false
    /**
     * Passed to the adapter and used for the analytics price; the argument read takes the current
     * value as its default, so a missing key leaves it at 0.
     */
    private var discountPercentage = 0

    override fun showLoading(loading: Boolean) {
        // Checked before requireView, which throws when the fragment has no view.
        if (!isVisible) {
            return
        }
        val pg = requireView().findViewById<ProgressBar>(ResourceIds.progressBarLoaderCreditBundle)
        pg.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun initView() {
        val instance: SeltavanGamesApplication = SeltavanGamesApplication.instance!!
        // Must run before attachView, because creditBundlePresenter stays uninitialised until
        // injection fills it.
        instance.appComponent.inject(this)
        creditBundlePresenter.attachView(this@CreditBundleFragment)
        MixpanelTracker.Analytics.trackScreen("Credits")
        val args: Bundle? = this.arguments
        if (args != null) {
            fromEarningsM = args.getBoolean("key_credit_purchase_from_earnings", false)
            discountPercentage = args.getInt(
                "key_credit_purchase_discount_percentage",
                discountPercentage
            )
        }
        val linearLayoutManager = LinearLayoutManager(this.baseActivity)
        val recyclerViewCoinBundle: RecyclerView? =
            this.requireView().findViewById(ResourceIds.recyclerViewCoinBundle)
        recyclerViewCoinBundle!!.layoutManager = linearLayoutManager
        val recyclerViewCoinBundleEn: RecyclerView? =
            this.requireView().findViewById(ResourceIds.recyclerViewCoinBundle)
        val itemAnimator: RecyclerView.ItemAnimator? = recyclerViewCoinBundleEn!!.itemAnimator
        // A change duration of 0 turns off the change animation when an item is rebound.
        itemAnimator!!.changeDuration = 0L
        // The Handler takes the calling thread's looper, here the main thread, so loadBundles
        // starts there 500 ms later.
        Handler().postDelayed({ creditBundlePresenter.loadBundles() }, 500L)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_credit_bundle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        creditBundlePresenter!!.onDestroy()
    }

    override fun showBundles(response: CreditBundleResponse) {
        if (!this.isVisible) {
            return
        }
        val recyclerViewCoinBundle: RecyclerView? =
            this.requireView().findViewById(ResourceIds.recyclerViewCoinBundle)
        recyclerViewCoinBundle!!.visibility = View.VISIBLE
        // The list is made visible before this check, so with null bundles only a toast reports
        // the problem.
        if (response!!.bundles == null) {
            val alertHelper = AlertHelper
            val baseActivity: BaseActivity = this.baseActivity
            val message = this.getString(R.string.alert_no_credit_bundles)
            alertHelper.showInfoToast(baseActivity, message)
        } else {
            // The adapter is built once and set on each new view; later responses do not replace
            // the list shown.
            if (adapterM== null) {
                this.adapterM =
                    CreditBundleAdapter(this.baseActivity, response!!.bundles, this.discountPercentage, this@CreditBundleFragment)
            }
            this.requireView().findViewById<RecyclerView>(ResourceIds.recyclerViewCoinBundle).adapter = adapterM

        }
    }

    override fun showBundleCheckout(bundle: CreditBundleResponseItem) {
        // From earnings the purchase is finalised here through the presenter and answered in
        // showPurchaseResult; otherwise the bundle's id and price go to a separate purchase
        // screen.
        if (fromEarningsM) {
            creditBundlePresenter!!.purchaseBundle(bundle, CashPurchaseType.CREDITS)
        } else {
            navigation!!.openCreditPurchase(
                this.baseActivity,
                bundle.id,
                bundle.price,
                CashPurchaseType.CREDITS
            )
        }
    }

    override fun showPurchaseResult(
        response: FinaliseLivesPurchaseResponse,
        bundle: CreditBundleResponseItem
    ) {
        if (!this.isVisible) {
            return
        }
        if (response.success) {
            // The analytics price is the bundle price after the same discountPercentage the
            // adapter was given.
            val discountedPriceL = ViewUtils.applyDiscount(bundle.price, discountPercentage)
            LifeManager.AnalyticsTracker.trackPurchase(
                (this.baseActivity),
                (bundle.title),
                discountedPriceL,
                "Earnings"
            )
            // Hand the confirmation message back to the calling activity
            this.baseActivity.intent.putExtra("key_confirmation_message", response.message)
            // The result goes out on the activity's own intent, now carrying the confirmation
            // message, before the back press leaves this screen.
            this.baseActivity.setResult(99999, this.baseActivity.intent)
            this.baseActivity.onBackPressed()
        } else {
            AlertHelper.showErrorToast(this.baseActivity, response.message)
        }
    }

    override fun showError(code: String, message: String) {
        if (!this.isVisible) {
            return
        }
        // An empty message shows nothing, and the code argument is not used.
        if (!TextUtils.isEmpty(message)) {
            AlertHelper.showErrorToast(this.baseActivity, message)
        }
    }
}
