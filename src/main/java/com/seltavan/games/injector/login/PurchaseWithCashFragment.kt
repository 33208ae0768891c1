/*
 * Lists lives bundles and lets the user buy one, with a presenter doing the network work. When the
 * view is created, the fragment injects its dependencies, attaches itself to the presenter and
 * reads the earnings flag and discount from its arguments. It then asks for bundles after a short
 * delay, and they come back through showBundles. A chosen bundle is either bought at once through
 * the presenter or passed to the credit purchase screen. A successful purchase is tracked, its
 * message goes back on the activity's intent, and the screen closes.
 */
package com.seltavan.games.injector.login

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.LifeManager
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.ui.shop.adapter.LivesBundleAdapter
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_purchase_with_cash.*

class PurchaseWithCashFragment : BaseFragment(), PurchaseWithCashView {


    @Inject
    lateinit var purchaseWithCashPresenter: PurchaseWithCashPresenter

    @Inject
    lateinit var navigation: Navigator

    private var adapter: LivesBundleAdapter? = null

    private var fromEarnings: Boolean = false

    // Taken from the arguments, 0 when absent; it goes to the adapter and also sets the amount
    // reported to analytics.
    private var discountPercentage: Int  = 0

    override fun showPurchaseResult(response: FinaliseLivesPurchaseResponse,
                                            bundle: LivesBundleResponseItem) {
        // Results can arrive after the fragment is hidden or its view is gone, so the callback is
        // dropped instead of touching the activity or views.
        if (!isVisible) return

        if (response.success) {

            val computedAmount = ViewUtils.applyDiscount(bundle.price, discountPercentage)
            LifeManager.AnalyticsTracker
                    .trackPurchase(baseActivity, bundle.title, computedAmount, "Earnings")

            baseActivity.intent.putExtra("key_confirmation_message", response.message)
            // The confirmation message goes back on the activity's own intent with this result
            // code, and onBackPressed then closes the screen.
            baseActivity.setResult(99999, baseActivity.intent)
            baseActivity.onBackPressed()
        } else {
            AlertHelper.showErrorToast(baseActivity, response.message)
        }
    }

    override fun onBundleSelected(bundle: LivesBundleResponseItem) {

        // True buys straight away through the presenter; false sends the bundle id and price to
        // the credit purchase screen instead.
        if (fromEarnings) {
            purchaseWithCashPresenter.purchaseBundle(bundle, CashPurchaseType.LIVES)
        } else {
            navigation
                    .openCreditPurchase(baseActivity, bundle.id, bundle.price, CashPurchaseType.LIVES)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (!isVisible) return

        progressBarLoaderCreditBundleCash.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun initViews() {

        val appComponent = SeltavanGamesApplication.getInstance()!!.appComponent
        appComponent.inject(this)

        // Must run before loadBundles, because the presenter holds the view in a lateinit field
        // and would throw without it.
        purchaseWithCashPresenter.attachView(this)

        arguments?.let {
            fromEarnings = it.getBoolean("key_credit_purchase_from_earnings", false)
            discountPercentage = it.getInt("key_credit_purchase_discount_percentage", 0)
        }

        val layoutManager = LinearLayoutManager(baseActivity)
        recyclerViewCreditBundleCash.layoutManager = layoutManager

        recyclerViewCreditBundleCash.itemAnimator!!.changeDuration = 0L

        // Postpones the first load by 500 ms on the thread that created this Handler; the view is
        // already attached by then.
        Handler().postDelayed({
            purchaseWithCashPresenter.loadBundles()
        },
            500)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_purchase_with_cash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun showBundles(response: LivesBundleResponse) {
        if (!isVisible) return

        (recyclerViewCreditBundleCash as RecyclerView).visibility = View.VISIBLE

        if (response.bundles == null) {
            AlertHelper.showInfoToast(baseActivity, getString(R.string.alert_no_live_bundles))
        } else {
            // The adapter is built once per view, so any later response is ignored while it
            // exists; onDestroyView clears it so a recreated view gets a new one.
            if (adapter == null) {
                adapter = LivesBundleAdapter(baseActivity, response.bundles, discountPercentage,
                        this, null, isFromWallet = true)

                recyclerViewCreditBundleCash.adapter = adapter
            }
        }
    }

    override fun showError(code: String, message: String) {
        if (!isVisible) return

        // An error with an empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            AlertHelper.showErrorToast(baseActivity, message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
