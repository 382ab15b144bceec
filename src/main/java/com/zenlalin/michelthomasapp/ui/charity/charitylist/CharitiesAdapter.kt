/*
 * Shows a list of charities in a RecyclerView, one row per Charity, with a logo, name, summary and
 * donated total. Each row's expand state lives in expandedItems, which both the row click listener
 * and the selectedItem setter change. A tap flips the row's membership in that list and redraws
 * only that row. The current charity, matched by id, shows a marker and starts out expanded.
 */
package com.zenlalin.michelthomasapp.ui.charity.charitylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zenlalin.michelthomasapp.databinding.ItemCharityBinding
import com.zenlalin.michelthomasapp.models.Charity
import com.zenlalin.michelthomasapp.utils.extensions.setImage
import com.zenlalin.michelthomasapp.utils.toRoundedString

class CharitiesAdapter : RecyclerView.Adapter<CharitiesAdapter.ViewHolder>() {

    /**
     * Expanded rows are tracked by Charity object and checked with contains and remove, which rely
     * on Charity's equality rather than on list position.
     */
    private val expandedItems = mutableListOf<Charity>()

    /**
     * Each new list replaces the old one whole and redraws every row; no diff is made.
     */
    var data = listOf<Charity>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    /**
     * The setter only records the charity and marks it expanded. It redraws no row, so the marker
     * and description show at that row's next bind.
     */
    var selectedItem: Charity? = null
        set(value) {
            field = value
            value?.apply { expandedItems.add(this) }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemCharityBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewHolder(val binding: ItemCharityBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Tapping a row toggles whether its description is shown
            binding.root.setOnClickListener {
                // layoutPosition is the row's place in the current layout, which maps the tap back
                // to the same index that bind read from data.
                val item = data[layoutPosition]
                if (expandedItems.contains(item)) {
                    expandedItems.remove(item)
                } else {
                    expandedItems.add(item)
                }
                notifyItemChanged(layoutPosition)
            }
        }

        fun bind(item: Charity) {
            binding.icLogo.setImage(item.logo?.url)
            binding.tvName.text = item.title
            binding.tvDescription.text = item.summary
            // The total is prefixed with a pound sign, and 2 is passed as the places argument to
            // toRoundedString.
            binding.tvValueDonated.text = "£${item.totalDonated.toRoundedString(2)}"

            // The selected charity is matched by id, while expansion is matched by the item
            // itself.
            val selected = selectedItem?.id == item.id
            binding.tvCurrent.isVisible = selected

            // The description shows only if the row is expanded and has a non-empty summary, so an
            // expanded row with a null or empty summary stays collapsed.
            binding.tvDescription.visibility =
                if (expandedItems.contains(item)) {
                    if (item.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
