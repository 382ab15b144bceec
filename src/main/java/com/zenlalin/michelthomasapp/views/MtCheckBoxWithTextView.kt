/*
 * A LinearLayout that inflates a checkbox with a text label, takes the label from an XML attribute
 * and exposes the checked state plus a red or black error colouring of the label. Checking the box
 * through setChecked(true) clears the error colour, while unchecking leaves it as it is.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.CheckboxWithTextBinding

class MtCheckBoxWithTextView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated straight into this layout (attachToRoot true), so the binding's views are children
     * of this view.
     */
    private val binding = CheckboxWithTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MtCheckboxGreen, 0, 0
        ).apply {
            // Recycle runs in finally so the TypedArray is released even if reading fails; a
            // missing title becomes an empty string.
            try {
                val title = getString(R.styleable.MtCheckboxGreen_checkboxTitle)
                setText(title.orEmpty())
            } finally {
                recycle()
            }
        }
        // Lets links in the label text respond to taps.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        // Each instance gets a distinct checkbox id, so several of these views in one layout don't
        // share the id from the inflated layout, which saved view state is keyed by.
        binding.checkBox.id = View.generateViewId()
    }

    fun setText(text: CharSequence) {
        binding.text.text = text
    }

    fun isChecked(): Boolean {
        return binding.checkBox.isChecked
    }

    fun setChecked(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
        if (isChecked) {
            checkBoxError(false)
        }
    }

    /**
     * True colours the label red, false restores black; the checkbox itself is unchanged.
     */
    fun checkBoxError(isError: Boolean) {
        binding.text.setTextColor(
            if (isError) {
                ContextCompat.getColor(context, R.color.mt_red)
            } else {
                ContextCompat.getColor(context, R.color.mt_black)
            }
        )
    }
}
