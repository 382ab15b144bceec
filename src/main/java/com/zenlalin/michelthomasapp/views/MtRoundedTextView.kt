/*
 * Compound view that inflates a card holding one text view and styles it from the MtTextView
 * attributes: text, background color, text color and text size. Each style is applied once in init
 * and can be changed later through the public setters, and the background color always goes to
 * both the card and the text view.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.RoundedTextViewBinding

class MtRoundedTextView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var binding: RoundedTextViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = RoundedTextViewBinding.inflate(inflater, this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MtTextView, 0, 0)
        try {
            setText(typedArray.getString(R.styleable.MtTextView_text) ?: "")
            backgroundColor(
                typedArray.getColor(R.styleable.MtTextView_color, ContextCompat.getColor(context, R.color.mt_white))
            )
            textColor(
                typedArray.getColor(R.styleable.MtTextView_textColor, ContextCompat.getColor(context, R.color.mt_black))
            )
            // getDimension returns pixels, so setTextSize uses COMPLEX_UNIT_PX; with no textSize
            // attribute the default is the text view's current size, which leaves the size
            // unchanged.
            setTextSize(typedArray.getDimension(R.styleable.MtTextView_textSize, binding.textView.textSize))

        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters throws.
            typedArray.recycle()
        }

    }

    private fun setTextSize(size: Float) {
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun textColor(color: Int) {
        binding.textView.setTextColor(color)
    }

    fun setText(string: String) {
        binding.textView.text = string
    }

    fun backgroundColor(color: Int) {
        // Both the card and the text view's own background take the color, so the text area
        // matches the card around it.
        binding.cardTextView.setCardBackgroundColor(color)
        binding.textView.setBackgroundColor(color)
    }
}
