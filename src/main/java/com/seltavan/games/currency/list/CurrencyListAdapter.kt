/*
 * Shows currencies as radio-button rows and keeps one marked selected. onCreateViewHolder inflates
 * a row, and CurrencyViewHolder caches its views. onBindViewHolder fills the name and checked
 * state from each Currency's isSelected flag and installs a change listener. That listener changes
 * the shared currencies list: it clears every flag, sets the one at the holder's position, passes
 * that currency's code to CurrencyView.showSelectedCurrency, then rebinds all rows.
 */
package com.seltavan.games.currency.list

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import com.seltavan.games.model.currency.Currency
import com.seltavan.games.injector.profile.CurrencyView

class CurrencyListAdapter(private var currencies: List<Currency>?, private val activity: Activity, val view: CurrencyView) : RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder>() {

    /**
     * Stays -1 until a row is first toggled, then holds that holder's adapter position.
     */
    private var selectedPosition = -1
    /**
     * The list must be non-null here, since the !! throws on null.
     */
    override fun getItemCount(): Int = currencies!!.size


    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int): CurrencyListAdapter.CurrencyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_currency_list_item, parent, false) as RelativeLayout
        return CurrencyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currency = currencies?.get(position)
        if (currency != null) {
            holder.rootLayout.visibility = View.VISIBLE
            holder.nameText.visibility = View.VISIBLE
            holder.checkBox.visibility = View.VISIBLE

            // The row label is the currency_name format string filled with the name, then the
            // symbol.
            holder.nameText.text = String.format(activity.getString(R.string.currency_name), currency.name, currency.symbol)
            // Removes the recycled holder's old listener first, so setting isChecked below cannot
            // fire it and change the selection during binding.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.tag = position
            holder.checkBox.isChecked = currency.isSelected

            // Keeps a single currency selected and reports the selection to the view
            holder.checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    selectedPosition = holder.adapterPosition
                    // A holder that is being removed or is not yet laid out has no position, so
                    // nothing is changed.
                    if (selectedPosition == RecyclerView.NO_POSITION) return
                    currencies!!.forEach {
                        it.isSelected = false
                    }

                    // Every item was just cleared, so this check passes and the holder's current
                    // position becomes the only selected item.
                    if (!currencies!![position].isSelected) {
                        holder.checkBox.isChecked = true
                        currencies!![selectedPosition].isSelected = true
                        view.showSelectedCurrency(currencies!![selectedPosition].code)
                    }
                    // Rebinds every row so the other radio buttons show their cleared flags.
                    notifyDataSetChanged()
                }
            })
        } else {
            // A null entry hides its whole row instead of showing stale content.
            holder.rootLayout.visibility = View.GONE
        }
    }

    /**
     * The position serves as the id, so an item's id changes when items before it move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class CurrencyViewHolder(layout: RelativeLayout) : RecyclerView.ViewHolder(layout) {
        val rootLayout: RelativeLayout = layout.findViewById(R.id.relativeLayoutReadCurrencyList)
        val nameText: TextView = layout.findViewById(R.id.textViewCurrencyName)
        val checkBox: RadioButton = layout.findViewById(R.id.checkboxCurrecnySelected)
    }
}
