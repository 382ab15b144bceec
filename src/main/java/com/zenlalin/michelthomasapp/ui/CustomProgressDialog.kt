/*
 * Shows a modal progress dialog from an inflated layout with an optional title, a card background
 * colour and white title text. The latest dialog is kept in one field, so each call to show
 * dismisses the previous dialog before building and showing a new one, and the getter and setter
 * read and replace that same field.
 */
package com.zenlalin.michelthomasapp.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.CustomProgressDialogBinding

class CustomProgressDialog {

    private var dialog: CustomDialog? = null
    fun getDialog(): CustomDialog? {
        return dialog
    }

    fun setDialog(dialog: CustomDialog?) {
        this.dialog = dialog
    }

    class CustomDialog(context: Context) :
        Dialog(context, R.style.CustomDialogTheme) {
        init {
            // Sets the window's root view background to the colorTransparent colour resource, so
            // the dialog theme's own background is not drawn behind the card.
            window?.decorView?.rootView?.setBackgroundResource(R.color.colorTransparent)
        }
    }

    fun show(
        context: Context, title: CharSequence? = null,
        dialogBackgroundColor: Int = R.color.dialog_default_color
    ): Dialog {
        val binding: CustomProgressDialogBinding = CustomProgressDialogBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        title?.let { binding.cpTitle.text = it }

        binding.cpCardview.setCardBackgroundColor(ContextCompat.getColor(context, dialogBackgroundColor))
        binding.cpTitle.setTextColor(Color.WHITE)
        // Only one progress dialog is shown at a time
        dialog?.dismiss()
        dialog = CustomDialog(context)
        dialog?.setContentView(binding.getRoot())
        dialog?.show()
        // The non-null assertion holds because the field was assigned a new dialog a few lines
        // above.
        return dialog!!
    }
}
