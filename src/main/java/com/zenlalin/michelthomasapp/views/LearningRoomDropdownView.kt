/*
 * Shows a tappable title row that opens a list of GoalsChoice entries above an overlay. The
 * selected state of dropdownCheckbox is the one open/closed flag: showDropDown and hideDropDown
 * set it, switch the list and overlay together, and report the new state to popupShowListener. The
 * inner DropdownAdapter draws the rows and passes a tapped choice to the outer listener. The list
 * stays open after a pick unless the caller hides it.
 */
package com.zenlalin.michelthomasapp.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.CustomDropDownBinding
import com.zenlalin.michelthomasapp.databinding.LearningRoomDropdownBinding
import com.zenlalin.michelthomasapp.models.GoalsChoice

class LearningRoomDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var listener: ((GoalsChoice) -> Unit)? = null
    var popupShowListener: ((Boolean) -> Unit)? = null
    var binding = CustomDropDownBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter = DropdownAdapter()
    /**
     * The starting white is not applied to the views; only later assignments run the setter, which
     * tints the title and the checkbox.
     */
    var textColor: Int = Color.WHITE
    set(value) {
        field = value
        binding.dropdownTitleLbl.setTextColor(value)
        binding.dropdownCheckbox.setColorFilter(value)
    }


    init {

        setDropDownListItem(listOf())
        binding.recyclerView.adapter = adapter
        // Toggles on the checkbox's selected state, so the same title row both opens and closes
        // the list.
        binding.llDropdownTitle.setOnClickListener {
            if (binding.dropdownCheckbox.isSelected) hideDropDown()
            else showDropDown()
        }
        setDefaultDropDownValue("")
        // Tapping the overlay only ever closes the list; it never opens it.
        binding.dropdownOverlayView.setOnClickListener {
            if (binding.dropdownCheckbox.isSelected) hideDropDown()
        }
    }
    fun showDropDown(){
        binding.dropdownCheckbox.isSelected = true
        binding.recyclerView.visibility = View.VISIBLE
        binding.dropdownOverlayView.visibility = View.VISIBLE
        popupShowListener?.invoke(binding.dropdownCheckbox.isSelected)
    }
    fun hideDropDown(){
        binding.dropdownCheckbox.isSelected = false
        binding.recyclerView.visibility = View.GONE
        binding.dropdownOverlayView.visibility = View.GONE
        popupShowListener?.invoke(binding.dropdownCheckbox.isSelected)
    }
    fun setDefaultDropDownValue(title: String){

        binding.dropdownTitleLbl.text = title
    }
    fun setDropDownListItem(data: List<GoalsChoice>) {
        adapter.items = data
    }

    inner class DropdownAdapter : RecyclerView.Adapter<DropdownAdapter.ViewHolder>() {
        /**
         * Each assignment calls notifyDataSetChanged, so every visible row is bound again.
         */
        var items: List<GoalsChoice> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

        @SuppressLint("InflateParams")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = LearningRoomDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // For isLast with 3 items, position 2 equals 3 - 1, so only that row hides its
            // divider.
            holder.config(items[position], position == items.count() - 1)
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        inner class ViewHolder(val binding: LearningRoomDropdownBinding): RecyclerView.ViewHolder(binding.root) {
            fun config(goalsChoice: GoalsChoice, isLast: Boolean) {
                binding.dropdownTitle.text = goalsChoice.title
                // A drawable of -1 means the choice has no icon. Visibility is set in both cases
                // because a recycled holder may still show the previous row's icon.
                binding.dropdownImageView.visibility  = if (goalsChoice.drawable != -1) View.VISIBLE
                else View.GONE
                if (goalsChoice.drawable != -1) binding.dropdownImageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
                    goalsChoice.drawable
                ))
                // Reads the outer view's listener when the row is clicked, so a listener set after
                // binding still receives the choice.
                binding.root.setOnClickListener{
                    listener?.invoke(goalsChoice)
                }
                if (isLast) binding.divider.visibility = View.GONE
                else binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
