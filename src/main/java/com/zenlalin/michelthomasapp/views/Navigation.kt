/*
 * Header bar view built from a card holding optional left and right image buttons, a left label, a
 * heading, a title, a lower-left title, a right text label and a bottom line. Init reads the
 * MtNavigationView attributes to set drawables, texts, colors and visibilities, then wires four
 * click handlers that forward to the optional Listener. Each element with a visibility attribute
 * stays hidden unless that attribute is true, and the public setters change texts, sizes, margins
 * and visibility after inflation.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.NavigationViewBinding
import com.zenlalin.michelthomasapp.utils.dpToPx

class Navigation(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: NavigationViewBinding
    /**
     * Clicks on the two buttons and two labels are forwarded here; while it is null those clicks
     * do nothing.
     */
    var listener: Listener? = null

    interface Listener {
        fun onLeftPressedButton()
        fun onRightPressedButton()
        fun onLeftPressedLbl()
        fun onRightPressedLbl()
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = NavigationViewBinding.inflate(inflater, this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MtNavigationView, 0, 0)
        try {
            // getDrawable returns null when the attribute is absent, which leaves the button
            // without an image.
            setLeftImageButton(typedArray.getDrawable(R.styleable.MtNavigationView_leftImageButton))
            setRightImageButton(typedArray.getDrawable(R.styleable.MtNavigationView_rightImageButton))
            // Absent text attributes become empty strings.
            setLeftImageLbl(typedArray.getString(R.styleable.MtNavigationView_leftImageLbl) ?: "")
            setHeadingLbl(typedArray.getString(R.styleable.MtNavigationView_headingLbl) ?: "")
            setTitleLbl(typedArray.getString(R.styleable.MtNavigationView_titleLbl) ?: "")
            setLowerLeftTitleLbl(typedArray.getString(R.styleable.MtNavigationView_lowerLeftTitleLbl) ?: "")
            setRightTextLbl(typedArray.getString(R.styleable.MtNavigationView_rightTextLbl) ?: "")

            // Defaults to false, so the bottom line is GONE unless the layout enables it.
            setEnableBottomLine(typedArray.getBoolean(R.styleable.MtNavigationView_enableBottomLine, false))

            backgroundColor(
                typedArray.getColor(
                    R.styleable.MtNavigationView_backgroundColor,
                    ContextCompat.getColor(context, R.color.mt_white)
                )
            )

            // One color is applied to all five text views; a missing attribute falls back to
            // mt_black.
            allTextViewColor(
                typedArray.getColor(
                    R.styleable.MtNavigationView_allTextViewColor,
                    ContextCompat.getColor(context, R.color.mt_black)
                )
            )

            // Every visibility flag defaults to false, so each optional element starts hidden;
            // leftImageLbl becomes INVISIBLE and keeps its space, while the others become GONE.
            setLeftImageButtonVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_leftImageButtonVisibility, false))

            setRightImageButtonVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_rightImageButtonVisibility, false))

            setLeftImageLblVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_leftImageLblVisibility, false))

            setRightTextLblVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_rightTextLblVisibility, false))

            setHeadingLblVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_headingLblVisibility, false))

            setTitleLblVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_titleLblVisibility, false))

            setLowerLeftTitleLblVisibility(typedArray.getBoolean(R.styleable.MtNavigationView_lowerLeftTitleLblVisibility, false))

        } finally {
            // Recycling in finally releases the TypedArray even when a setter throws.
            typedArray.recycle()
        }

        binding.leftImageLbl.setOnClickListener {
            listener?.let { listener ->
                listener.onLeftPressedLbl()
            }
        }

        binding.leftImageButton.setOnClickListener {
            listener?.let { listener ->
                listener.onLeftPressedButton()
            }
        }

        binding.rightTextView.setOnClickListener {
            listener?.let { listener ->
                listener.onRightPressedLbl()
            }
        }

        binding.rightImageButton.setOnClickListener {
            listener?.let { listener ->
                listener.onRightPressedButton()
            }
        }
    }

    fun setLeftImageButton(drawable: Drawable?) {
        binding.leftImageButton.setImageDrawable(drawable)
    }

    fun setRightImageButton(drawable: Drawable?) {
        binding.rightImageButton.setImageDrawable(drawable)
    }

    fun setLeftImageLbl(string: String) {
        binding.leftImageLbl.text = string
    }

    private fun setEnableBottomLine(enabled: Boolean) {
        binding.bottomLine.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setHeadingLbl(string: String) {
        binding.heading.text = string
    }

    fun setTitleLbl(string: String) {
        binding.title.text = string
    }

    fun setLowerLeftTitleLbl(string: String) {
        binding.leftLowerTitle.text = string
    }

    fun setRightTextLbl(string: String) {
        binding.rightTextView.text = string
    }

    fun backgroundColor(value: Int) {
        binding.cardview.setCardBackgroundColor(value)
    }

    /**
     * Only the five text labels change color; the image buttons and the card keep theirs.
     */
    fun allTextViewColor(value: Int) {
        binding.leftImageLbl.setTextColor(value)
        binding.title.setTextColor(value)
        binding.heading.setTextColor(value)
        binding.leftLowerTitle.setTextColor(value)
        binding.rightTextView.setTextColor(value)
    }

    /**
     * The size is taken in sp, so it scales with the user's font-size setting.
     */
    fun setLeftImageLblSize(value: Float) {
        binding.leftImageLbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
    }

    fun setLowerLeftTextSize(value: Float) {
        binding.leftLowerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
    }

    /**
     * Each margin is given in dp and converted to pixels with dpToPx using the current display
     * metrics; reassigning layoutParams makes the label lay out again with the new margins. The
     * cast succeeds only while the label sits directly in a ConstraintLayout, otherwise it throws
     * ClassCastException.
     */
    fun setLeftImageLblTextMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params = binding.leftImageLbl.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = top.dpToPx(resources.displayMetrics)
        params.leftMargin = left.dpToPx(resources.displayMetrics)
        params.rightMargin = right.dpToPx(resources.displayMetrics)
        params.bottomMargin = bottom.dpToPx(resources.displayMetrics)
        binding.leftImageLbl.layoutParams = params
    }

    /**
     * Same dp-to-pixel conversion and relayout as setLeftImageLblTextMargin, applied to the
     * lower-left title.
     */
    fun setLowerLeftTextMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params = binding.leftLowerTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = top.dpToPx(resources.displayMetrics)
        params.leftMargin = left.dpToPx(resources.displayMetrics)
        params.rightMargin = right.dpToPx(resources.displayMetrics)
        params.bottomMargin = bottom.dpToPx(resources.displayMetrics)
        binding.leftLowerTitle.layoutParams = params
    }

    /**
     * Same conversion and relayout, applied to the right image button.
     */
    fun setRightImageButtonMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params = binding.rightImageButton.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = top.dpToPx(resources.displayMetrics)
        params.leftMargin = left.dpToPx(resources.displayMetrics)
        params.rightMargin = right.dpToPx(resources.displayMetrics)
        params.bottomMargin = bottom.dpToPx(resources.displayMetrics)
        binding.rightImageButton.layoutParams = params
    }

    /**
     * Replaces the click handler set in init, so afterwards right-button clicks reach this lambda
     * and no longer call Listener.onRightPressedButton.
     */
    fun setRightImageButtonClickListener(listener: (View) -> Unit) {
        binding.rightImageButton.setOnClickListener { listener(it) }
    }

    fun setRightTextLblVisibility(value: Boolean) {
        binding.rightTextView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setRightImageButtonVisibility, hiding uses INVISIBLE, so the button still takes its
     * place in the layout.
     */
    fun setRightImageButtonVisibilityInvisible(value: Boolean) {
        binding.rightImageButton.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    fun setRightImageButtonVisibility(value: Boolean) {
        binding.rightImageButton.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setLeftImageButtonVisibility(value: Boolean) {
        binding.leftImageButton.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the label still occupies its space in the layout.
     */
    fun setLeftImageLblVisibility(value: Boolean) {
        binding.leftImageLbl.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    fun setHeadingLblVisibility(value: Boolean) {
       binding.heading.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setTitleLblVisibility(value: Boolean) {
        binding.title.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setLowerLeftTitleLblVisibility(value: Boolean) {
        binding.leftLowerTitle.visibility = if (value) View.VISIBLE else View.GONE
    }

}
