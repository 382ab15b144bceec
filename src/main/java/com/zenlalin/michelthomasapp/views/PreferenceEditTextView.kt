package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.PreferenceEditTextBinding

/**
 * Settings row with a title and an editable value (layout preference_edit_text). The value's text,
 * hint and input type are those of the inner edit text. A row that is not editable shows its
 * overlay, which takes the taps and hands them to this view's click listener.
 */
class PreferenceEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private val binding: PreferenceEditTextBinding =
        PreferenceEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    var inputType: Int
        get() = binding.valueEditText.inputType
        set(value) {
            binding.valueEditText.inputType = value
        }

    // setEditable(Boolean) below is the function form; the JVM name keeps the two apart.
    var isEditable: Boolean = true
        @JvmName("updateEditable")
        set(value) {
            field = value
            binding.valueEditText.isFocusable = value
            binding.valueEditText.isFocusableInTouchMode = value
            binding.overlayView.visibility = if (value) View.GONE else View.VISIBLE
        }

    val text: Editable
        get() = binding.valueEditText.editableText

    var hint: CharSequence?
        get() = binding.valueEditText.hint
        set(value) {
            binding.valueEditText.hint = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PreferenceEditTextView, defStyleAttr, 0).apply {
            try {
                // The separator is shown unless the attribute is explicitly false.
                val showSeparator = getBoolean(R.styleable.PreferenceEditTextView_separator, true)
                binding.separatorView.visibility = if (showSeparator) View.VISIBLE else View.GONE

                binding.title.text = getString(R.styleable.PreferenceEditTextView_android_title)
            } finally {
                recycle()
            }
        }
        binding.overlayView.setOnClickListener { performClick() }
        isEditable = true
    }

    fun setEditable(editable: Boolean) {
        isEditable = editable
    }

    fun setHint(hint: String) {
        binding.valueEditText.hint = hint
    }

    fun setText(text: CharSequence) {
        binding.valueEditText.setText(text)
    }

    /**
     * Runs action with the value's text after every change (androidx.core's doAfterTextChanged on
     * the inner edit text).
     */
    fun doAfterTextChanged(action: (text: Editable?) -> Unit) {
        binding.valueEditText.doAfterTextChanged(action)
    }
}
