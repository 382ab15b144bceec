/*
 * A labelled text field made of a title, a Material TextInputLayout with its EditText, and a
 * separate "clickeable" view. XML attributes supply the title, hint, initial text, a disabled mode
 * and a password mode. In disabled mode the clickeable view is shown and its taps go to
 * listener.onEditTextClicked. In password mode the end icon flips isShowingPassword, swaps the eye
 * drawable and reports the new value through onPasswordVisibility, without changing the input type
 * here. The text survives recreation through this view's own saved Bundle, and the helper
 * functions check the current text with the imported validators.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.MtEditTextViewBinding
import com.zenlalin.michelthomasapp.utils.isEmailValid
import com.zenlalin.michelthomasapp.utils.isValidPassword

class MtEditTextView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Selects which eye drawable is shown; flipped by the end icon and read by enabledPassword.
     */
    var isShowingPassword: Boolean = false

    /**
     * Callbacks for taps on the clickeable view and for toggles of the password icon.
     */
    interface Listener {
        fun onEditTextClicked()
        fun onPasswordVisibility(isPasswordVisible: Boolean)
    }

    var listener: Listener? = null

    private val binding = MtEditTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MtEditTextView, 0, 0
        ).apply {
            try {
                // Missing attributes fall back to an empty string or false; password mode is
                // applied after the text is set, so its cursor move sees the initial text.
                setTitleText(getString(R.styleable.MtEditTextView_titleTextView) ?: "")
                setHintText(getString(R.styleable.MtEditTextView_editHintTextView) ?: "")
                setText(getString(R.styleable.MtEditTextView_editTextView) ?: "")
                setDisableEditText(getBoolean(R.styleable.MtEditTextView_disableEditText, false))
                enabledPassword(getBoolean(R.styleable.MtEditTextView_enabledPassword, false))
            } finally {
                recycle()
            }
        }
        // Only the flag, the listener and the drawable change here; the input type stays whatever
        // setTextInput last set.
        binding.textInput.setEndIconOnClickListener {
            isShowingPassword = !isShowingPassword
            listener?.onPasswordVisibility(isShowingPassword)

            binding.textInput.endIconDrawable = ContextCompat.getDrawable(
                context,
                if (isShowingPassword) R.drawable.eye else R.drawable.eyeslash
            )
            // Moves the cursor to the end of the current text, or to 0 when there is none.
            binding.editText.setSelection(binding.editText.text?.length ?: 0)
        }
        binding.clickeable.setOnClickListener {
            listener?.onEditTextClicked()
        }
        // Gives each instance a distinct EditText id; the text itself is carried by the Bundle
        // saved below.
        binding.editText.id = View.generateViewId()
    }

    /**
     * Wraps the parent's state under "superState" and the current text under "text".
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable(
                "superState",
                super.onSaveInstanceState()
            )
            it.putString("text", binding.editText.text?.toString())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                super.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        state.getParcelable("superState", Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        state.getParcelable<Parcelable>("superState")
                    }
                )
                // Restores the saved text after the parent's state.
                binding.editText.setText(state.getString("text"))
            }

            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * When disabled, the clickeable view is made visible so its click listener receives taps;
     * otherwise it is removed from layout.
     */
    private fun setDisableEditText(disable:Boolean){
        with(binding.clickeable){
            visibility = if(disable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks the current text with isEmailValid and returns the result without changing the view.
     */
    fun enableEmailValidation(): Boolean =
        getText().isEmailValid()

    /**
     * Checks the current text with isValidPassword and returns the result.
     */
    fun enablePasswordValidation(): Boolean =
        getText().isValidPassword()

    fun isNotEmpty(): Boolean = getText().isNotEmpty()

    /**
     * Enabling sets the custom eye icon and a password input type; disabling only removes the icon
     * and leaves the input type unchanged.
     */
    fun enabledPassword(enabled:Boolean){
        if(enabled) {
            binding.textInput.endIconMode = TextInputLayout.END_ICON_CUSTOM
            binding.textInput.endIconDrawable =  ContextCompat.getDrawable(
                context,
                if (isShowingPassword) R.drawable.eye else R.drawable.eyeslash
            )
            setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        } else {
            binding.textInput.endIconMode = TextInputLayout.END_ICON_NONE
        }
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    /**
     * Password input type with no visibility toggle icon.
     */
    fun enablePasswordWithoutIcon() {
            binding.textInput.endIconMode = TextInputLayout.END_ICON_NONE
            setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    fun setTitleText(title: String) {
        binding.title.setText(title)
    }

    /**
     * toString on the EditText's text gives the current contents as a String.
     */
    fun getText(): String {
        return binding.editText.text.toString()
    }

    /**
     * After replacing the text, the cursor is placed at its end.
     */
    fun setText(text: String) {
        binding.editText.setText(text)
        binding.editText.setSelection(binding.editText.text?.length?:0)
    }

    fun setHintText(hint: String) {
        binding.editText.setHint(hint)
    }

    fun setTextInput(inputType: Int) {
        binding.editText.inputType = inputType
    }

    /**
     * Null restores the white background, black title and no error message; any other value turns
     * the title red, sets the error background and shows the message.
     */
    fun setErrorText(error: String?) {
        if (error == null) {
            binding.editText.setBackgroundResource(R.drawable.edittext_background_white)
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.mt_black))
            binding.textInput.error = null
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.mt_red))
            binding.editText.setBackgroundResource(R.drawable.edit_text_error)
            binding.textInput.error = error
        }
    }

    /**
     * Each call adds another watcher and earlier ones stay registered, so every callback runs on
     * each change; a null Editable is passed on as "".
     */
    fun doAfterChanged(afterChanged: (String) -> Unit) {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                afterChanged(s?.toString() ?: "")
            }
        })
    }
}
