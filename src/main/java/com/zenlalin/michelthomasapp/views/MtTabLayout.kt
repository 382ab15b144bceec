/*
 * Compound view with two tab buttons, each paired with a background view, whose labels come from
 * the tab_one and tab_two attributes. A click on a tab first updates the checked state and the
 * backgrounds, then notifies the optional Listener. The selection methods are public, so callers
 * can set the state without any callback firing. Init selects no tab, so the starting state is
 * whatever the inflated layout defines.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.CustomButtonTabsBinding

class MtTabLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var binding: CustomButtonTabsBinding
    var listener: Listener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomButtonTabsBinding.inflate(inflater, this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MtTabLayout, 0, 0)
        try {
            // A missing attribute yields null, which orEmpty turns into an empty label.
            setTabOne(typedArray.getString(R.styleable.MtTabLayout_tab_one).orEmpty())
            setTabTwo(typedArray.getString(R.styleable.MtTabLayout_tab_two).orEmpty())
        } finally {
            typedArray.recycle()
        }

        binding.tabOne.setOnClickListener {
            tabOneSelection()
            listener?.onTabOneCLicked()
        }

        binding.tabTwo.setOnClickListener {
            tabTwoSelection()
            listener?.onTabTwoCLicked()
        }
    }

    /**
     * Keeps exactly one tab checked and only its background visible; tabTwoSelection is the mirror
     * image.
     */
    fun tabOneSelection() {
        binding.tabOne.isChecked = true
        binding.tabTwo.isChecked = false
        binding.background1.visibility = View.VISIBLE
        binding.background2.visibility = View.GONE
    }

    fun tabTwoSelection() {
        binding.background1.visibility = View.GONE
        binding.background2.visibility = View.VISIBLE
        binding.tabOne.isChecked = false
        binding.tabTwo.isChecked = true
    }

    fun setTabOne(name: String) {
        binding.tabOne.text = name
    }

    fun setTabTwo(name: String) {
        binding.tabTwo.text = name
    }

    interface Listener {
        fun onTabOneCLicked()
        fun onTabTwoCLicked()

    }


}
