/*
 * Preference row that inflates a title, a switch button and a separator, configured from the
 * PreferenceSwitchView attributes. The separator is shown by default and hidden only when the
 * separator attribute is false, and the title comes from android:title.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.SwitchPreferenceBinding

class PreferenceSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private val binding: SwitchPreferenceBinding

    init {
        binding = SwitchPreferenceBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PreferenceSwitchView,
            defStyleAttr,
            0
        ).apply {
            try {
                val separator = getBoolean(
                    R.styleable.PreferenceSwitchView_separator,
                    true
                )
                binding.separatorView.visibility = if (separator) View.VISIBLE else View.GONE
                // getString yields null when android:title is absent, which leaves the title
                // empty.
                binding.title.text = getString(
                    R.styleable.PreferenceSwitchView_android_title
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Sets the selected state of the switch button; nothing in this class reads that state back or
     * reports changes to it.
     */
    fun setChecked(isChecked: Boolean) {
        binding.switchButton.isSelected = isChecked
    }
}
