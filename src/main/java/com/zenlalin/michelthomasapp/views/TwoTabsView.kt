/*
 * A two-tab header that marks one tab as selected and dims the other. The selected tab gets full
 * opacity, a bold font and a visible indicator; the other tab gets 0.7 opacity, the regular font
 * and no indicator. A tap only reports the tapped index through onTabChangeListener and does not
 * change the look, so the listener's owner must call setSelectedTabPosition. The selection is
 * stored in tab1.isSelected, and getSelectedTabPosition reads it back from there.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.ViewTwoTabsBinding

class TwoTabsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding : ViewTwoTabsBinding
    private val typeFaceNormal: Typeface?
    private val typeSelected: Typeface?

    var onTabChangeListener : ((Int) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewTwoTabsBinding.inflate(inflater, this, true)
        typeFaceNormal = ResourcesCompat.getFont(context, R.font.lato_regular)
        typeSelected = ResourcesCompat.getFont(context, R.font.lato_bold)
        // Sets the selected flags before any caller can read the position, so the view reports tab
        // 0 until told otherwise.
        setSelectedTabPosition(0)
        binding.tab1.setOnClickListener {
            onTabChangeListener?.invoke(0)
        }
        binding.tab2.setOnClickListener {
            onTabChangeListener?.invoke(1)
        }
    }

    /**
     * Sets the titles, listener and selection in one call and replaces any listener set earlier.
     */
    fun init(titleTab1: String, titleTab2: String,
             selectedTab: Int,
             onTabChangeListener : (Int) -> Unit) {
        binding.tab1.text = titleTab1
        binding.tab2.text = titleTab2
        this.onTabChangeListener = onTabChangeListener
        setSelectedTabPosition(selectedTab)
    }

    fun getSelectedTabPosition() : Int {
        // Only tab1's flag is read, so any state where tab1 is not selected reads as position 1.
        return if (!binding.tab1.isSelected) 1 else 0
    }

    /**
     * Only 1 selects the second tab; any other value, such as -1 or 2, selects the first.
     */
    fun setSelectedTabPosition(position: Int) {
        if (position == 1) {
            binding.tab1.alpha = 0.7f
            binding.tab2.alpha = 1f
            binding.tab1.isSelected = false
            binding.tab2.isSelected = true
            binding.tab1.typeface = typeFaceNormal
            binding.tab2.typeface = typeSelected
            binding.tab1Indicator.visibility = View.GONE
            binding.tab2Indicator.visibility = View.VISIBLE
        } else {
            binding.tab1.alpha = 1f
            binding.tab2.alpha = 0.7f
            binding.tab1.isSelected = true
            binding.tab2.isSelected = false
            binding.tab1.typeface = typeSelected
            binding.tab2.typeface = typeFaceNormal
            binding.tab1Indicator.visibility = View.VISIBLE
            binding.tab2Indicator.visibility = View.GONE
        }
    }

}
