/*
 * Lists languages as rows with a radio button and keeps a single selection in the Language models'
 * isSelected flags. Binding shows each model's flag. A click clears every flag, marks the clicked
 * row, reports its code to the LanguageView and rebinds the whole list.
 */
package com.seltavan.games.mvp.language.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltavan.games.R
import com.seltavan.games.model.language.Language
import com.seltavan.games.language.LanguageView

class LanguageListAdapter(languageList: List<Language>, view: LanguageView) :
    RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    /**
     * Starts at -1 before any click and is overwritten with the clicked row's adapter position.
     */
    private var selectedPosition = -1
    private var languages: List<Language> = languageList

    private var listener: LanguageView = view

    class LanguageViewHolder(layout: RelativeLayout) : RecyclerView.ViewHolder(layout) {
        val layout = layout.findViewById<RelativeLayout>(R.id.relativeLayoutReadLanguageList)
        val titleText = layout.findViewById<TextView>(R.id.textViewLanguageName)
        val checkBox = layout.findViewById<RadioButton>(R.id.checkboxLanguageSelected)
    }

    override fun getItemCount(): Int{
        return languages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemLayout = inflater.inflate(R.layout.recyclerview_language_list_item, parent, false) as RelativeLayout
        return LanguageViewHolder(itemLayout)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languages[position]
        holder.titleText.visibility = View.VISIBLE
        holder.layout.visibility = View.VISIBLE
        holder.checkBox.visibility = View.VISIBLE

        holder.titleText.text = item.name;

        // Clearing the checked-change listener first keeps the isChecked assignment below from
        // firing a listener left on a recycled holder.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.tag = position
        holder.checkBox.isChecked = item.isSelected
        holder.checkBox.setOnClickListener {
            // adapterPosition is read at click time because the bound position can be stale; it is
            // NO_POSITION while the row is being removed, and the click is then ignored.
            selectedPosition = holder.adapterPosition
            if (selectedPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            for (model in languages) {
                model.isSelected = false
            }

            if (!languages[position].isSelected){
                holder.checkBox.isChecked = true
                languages[selectedPosition].isSelected = true

                listener.onLanguageSelected(languages[selectedPosition].code)
            }

            // For example, with three languages and a click on row 2, the flags become false,
            // false, true, the listener gets languages[2].code, and every radio button is rebound
            // from those flags.
            notifyDataSetChanged()
        }
    }
}
