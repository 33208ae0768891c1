/*
 * Fills the shop's bundle list for both purchase tabs from one list of lives bundles. Each row is
 * bound from its item and priced in money or in credits according to isFromWallet. A tap hands the
 * item to whichever tab listener was given. The discount changes only the money price, and only
 * while offerAvailable is true.
 */
package com.seltavan.games.ui.shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.i.purchasewithcredits.PurchaseWithCreditsView
import com.seltavan.games.injector.login.PurchaseWithCashView
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.ui.creditbundle.CreditBundleAdapter.BundleViewHolder
import com.seltavan.games.view.click.ViewClickBinder
import java.text.NumberFormat
import java.util.Locale

/**
 * Binds each lives bundle to a row showing its title and price. The cash tab passes
 * onItemClickListener and gets the lives-for-price line with the discount applied; the credits tab
 * passes shopClickListener and gets the credits the bundle costs.
 */
class LivesBundleAdapter(
    private val activity: Activity,
    private val livesBundleItems: List<LivesBundleResponseItem>,
    private val discount: Int,
    private val onItemClickListener: PurchaseWithCashView?,
    private val shopClickListener: PurchaseWithCreditsView?,
    private val isFromWallet: Boolean = false,
    private val offerAvailable: Boolean = true,
) : RecyclerView.Adapter<BundleViewHolder>() {

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        val item = livesBundleItems[position]
        // Rows are reused by RecyclerView, so visibility is set again on every bind.
        holder.layout.visibility = View.VISIBLE
        holder.titleView.text = item.title

        if (isFromWallet) {
            // Same US grouping and two decimals as the credit bundles, e.g. 1234.5 is "1,234.50".
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2

            // The item keeps its undiscounted price; only the amount shown changes.
            var amount = item.price
            // The discount is a percentage taken off the shown price, and only while the offer
            // holds.
            if (offerAvailable && discount > 0) {
                amount = ViewUtils.applyDiscount(amount, discount)
            }

            // The format string takes the credits first and the formatted amount second.
            holder.priceView.text = String.format(activity.getString(R.string.currency_amount_display),
                ViewUtils.wrapForBidi(item.credits.toString()), ViewUtils.wrapForBidi(numberFormat.format(amount)))
        } else {
            // priceCoins both picks the plural form and fills it; for example, 1 takes the
            // singular form in English.
            holder.priceView.text = activity.resources.getQuantityString(R.plurals.credits_required,
                item.priceCoins, ViewUtils.wrapForBidi(item.priceCoins.toString()))
        }

        // The throttled binder drops a quick second tap, so one tap selects the bundle once.
        ViewClickBinder.bind(holder.layout) {
            // Connectivity is checked at tap time; when offline, nothing is selected and a toast
            // explains why.
            if (ViewUtils.isNetworkConnected()) {
                // Tracks the bundle's listed price and credits before the selection is passed on.
                MixpanelTracker.trackItemClick("Lives", item.price, item.credits)
                // Both calls are null-safe: whichever listener the tab passed gets the item, and
                // both would get it if both were given.
                onItemClickListener?.onBundleSelected(item)
                shopClickListener?.onBundleSelected(item)
            } else {
                AlertHelper.showInfoToast(activity,
                    activity.resources.getString(R.string.alert_no_network_connectivity))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the layout's root must
        // be a RelativeLayout, or the cast fails.
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.recyclerview_credit_purchase_bundle_item, parent,
            false) as RelativeLayout
        return BundleViewHolder(layout)
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows.
        return livesBundleItems.size
    }
}
