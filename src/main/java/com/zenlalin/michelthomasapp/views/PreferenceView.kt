/*
 * Builds a settings row from a layout binding and sets it up from XML attributes at construction
 * time. The row has a separator that shows unless it is turned off, a title, and an optional icon.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.PreferenceItemBinding

class PreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs) {

    private val binding: PreferenceItemBinding

    init {
        // Inflating with attachToRoot set to true adds the row's views as children of this
        // FrameLayout, so the binding's views exist before the attributes are applied.
        binding = PreferenceItemBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.PreferenceView, defStyleAttr, 0).apply {
            try {
                val showSeparator = getBoolean(R.styleable.PreferenceView_separator, true)
                binding.separatorView.visibility = if (showSeparator) View.VISIBLE else View.GONE

                val titleText = getString(R.styleable.PreferenceView_android_title)
                binding.title.text = titleText

                // A resource id of 0 means the attribute is absent or unresolved. In that case the
                // icon is hidden rather than left showing an unset image.
                val iconResource = getResourceId(R.styleable.PreferenceView_iconResource, 0)
                if (iconResource != 0) {
                    binding.icon.setImageResource(iconResource)
                    binding.icon.visibility = View.VISIBLE
                } else {
                    binding.icon.visibility = View.GONE
                }
            } finally {
                // Recycling in finally returns the TypedArray even if one of the lookups throws.
                recycle()
            }
        }
    }
}
