/*
 * Card-style block that inflates its own binding and mirrors each public property into a child
 * view through that property's setter. Construction inflates first. Then, when XML attributes are
 * present, it reads them from the CharityBlock styleable and assigns them through those same
 * setters, so the views show the XML values. Initial property values are stored without running
 * the setters, so without attributes the inflated layout keeps its own look.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.CharityBlockBinding
import com.zenlalin.michelthomasapp.utils.dpToPx

class CharityBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs) {

    private val binding: CharityBlockBinding
    /**
     * Every setter stores the value and pushes it straight into the bound view, so changes made at
     * runtime show at once.
     */
    var charityIconRes = R.drawable.ic_charity_block
        set(value) {
            field = value
            binding.charityIcon.setImageResource(field)
        }
    var charityTitle: CharSequence? = null
        set(value) {
            field = value
            binding.charityTitleTextview.text = field
        }
    var charityValue: String? = null
        set(value) {
            field = value
            binding.charityPointTextView.text = field
        }
    var cardElevation: Float = 0f
        set(value) {
            field = value
            binding.cardView.cardElevation = field
        }
    var backGroundColor: Int = Color.WHITE
        set(value) {
            field = value
            binding.cardView.setCardBackgroundColor(field)
        }
    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.charityTitleTextview.setTextColor(field)
            binding.charityPointTextView.setTextColor(field)
        }

    init {
        val inflater = LayoutInflater.from(context)
        binding = CharityBlockBinding.inflate(inflater, this, true)

        // With no attributes, as when the view is built in code, nothing is read and the views
        // keep what the layout defines.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CharityBlock,
                defStyleAttr,
                0
            )
            charityTitle = typedArray.getString(R.styleable.CharityBlock_android_title)
            charityValue = typedArray.getString(R.styleable.CharityBlock_subtitle)
            charityIconRes =
                typedArray.getResourceId(R.styleable.CharityBlock_icon, R.drawable.ic_charity_block)
            backGroundColor =
                typedArray.getColor(R.styleable.CharityBlock_backgroundColor, Color.WHITE)
            textColor = typedArray.getColor(R.styleable.CharityBlock_textColor, Color.BLACK)
            // Falls back to 5 dp converted to pixels; the integer pixel size becomes the card's
            // float elevation.
            cardElevation = typedArray.getDimensionPixelSize(
                R.styleable.CharityBlock_cardElevation,
                5.dpToPx(context.resources.displayMetrics)
            ).toFloat()
            typedArray.recycle()
        }
    }
}
