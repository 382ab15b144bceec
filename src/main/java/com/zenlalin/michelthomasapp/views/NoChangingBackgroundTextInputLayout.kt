/*
 * TextInputLayout subclass that keeps the EditText background's color filter unchanged when an
 * error is set or the drawable state changes. Each override saves the filter before calling super,
 * which may tint the background, and then puts the saved filter back.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout

class NoChangingBackgroundTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(error: CharSequence?) {
        val defaultColorFilter = getBackgroundDefaultColorFilter()
        super.setError(error)
        updateBackgroundColorFilter(defaultColorFilter)
    }

    override fun drawableStateChanged() {
        val defaultColorFilter = getBackgroundDefaultColorFilter()
        super.drawableStateChanged()
        updateBackgroundColorFilter(defaultColorFilter)
    }

    /**
     * With no EditText or no background nothing happens; a null saved filter clears any filter
     * that super added.
     */
    private fun updateBackgroundColorFilter(colorFilter: ColorFilter?) {
        editText?.background?.colorFilter = colorFilter
    }

    private fun getBackgroundDefaultColorFilter(): ColorFilter? =
        editText?.background?.let { drawable -> DrawableCompat.getColorFilter(drawable) }
}
