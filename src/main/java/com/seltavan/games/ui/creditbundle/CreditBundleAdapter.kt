/*
 * Binds a list of credit bundles to rows that show a title and a coin count with a price. The
 * price is reduced by the discount percentage and formatted with two decimals in US style, then
 * placed into the currency_amount_display string. Tapping a row with a network connection records
 * an analytics click and hands the bundle to the CreditBundleView for checkout. Without a
 * connection, the tap shows a toast instead.
 */
package com.seltavan.games.ui.creditbundle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.injector.settings.CreditBundleView
import com.seltavan.games.model.creditbundle.CreditBundleResponseItem
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import java.text.NumberFormat
import java.util.Locale

class CreditBundleAdapter(
    private val context: Context,
    private val creditBundleItem: List<CreditBundleResponseItem>,
    private val discount: Int,
    private val creditBundleView: CreditBundleView,
) : RecyclerView.Adapter<CreditBundleAdapter.BundleViewHolder>() {


    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        val item = creditBundleItem[position]
        // Set on every bind, so a reused holder always shows.
        holder.layout.visibility = View.VISIBLE
        holder.titleView.text = item.title

        // The US locale keeps the decimal point a period and groups thousands with commas, so
        // 1234.5 formats as 1,234.50.
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2

        var amount = item.price

        // Discount is a percentage taken off the bundle price
        if (discount > 0) {
            // Example: a price of 10.0 with discount 25 gives 10.0 × 0.75 = 7.5, shown as 7.50. A
            // discount of zero or below leaves the price unchanged.
            amount *= (1.0 - discount / 100.0)
        }

        val priceAmount = numberFormat.format(amount)

        holder.priceView.text = String.format(SeltavanGamesApplication.getInstance()!!
            .getString(R.string.currency_amount_display),
            ViewUtils.wrapForBidi(item.coins.toString()), ViewUtils.wrapForBidi(priceAmount))

        ViewClickBinder.bind(holder.layout) {
            if (ViewUtils.isNetworkConnected()) {
                // Analytics receive the list price, not the discounted amount.
                MixpanelTracker.trackItemClick("Credits", item.price, item.coins)
                creditBundleView.showBundleCheckout(item)
            } else {
                AlertHelper.showInfoToast(context,
                    context.resources.getString(R.string.alert_no_network_connectivity))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.recyclerview_credit_purchase_bundle_item, parent,
            false) as RelativeLayout
        return BundleViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return creditBundleItem.size
    }

    class BundleViewHolder(layout: RelativeLayout) : RecyclerView.ViewHolder(layout) {
        /**
         * Inside these initializers, layout refers to the constructor's root view, so each view,
         * including the clickable layoutCoinBundle child, is found under that root.
         */
        val layout: RelativeLayout = layout.findViewById(R.id.layoutCoinBundle)
        val titleView: TextView = layout.findViewById(R.id.textViewCoinBundleTitle)
        val priceView: TextView = layout.findViewById(R.id.textViewCoinBundlePrice)

    }
}
