/*
 * Shows a message dialog with a title, a message and a vertical list of action buttons drawn by
 * DialogOptionAdapter, sized in onStart to part of the screen width. Tapping a button first
 * dismisses the dialog and then passes the button's index to the optional callback. The companion
 * object builds, wires a cancel listener and shows the dialog in one call, either from a positive
 * and optional negative label or from any list of actions. A feedback preset then routes its two
 * answers to the store listing or to an email chooser.
 */
package com.zenlalin.michelthomasapp.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.MtDialogBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents

class MTDialog
    constructor(
        activity: Activity,
        private val title: CharSequence?,
        private val message: CharSequence,
        private val actions: List<String>,
        private val onActionSelected : ((position: Int) -> Unit)? = null,
        private val hasOptional: Boolean = true)  : Dialog(activity), MtComponents {

    // The binding is inflated on first access, which happens at setContentView in onCreate.
    private val binding: MtDialogBinding by lazy { MtDialogBinding.inflate(layoutInflater) }

    override fun onStart() {
        super.onStart()
        // The transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog takes three quarters of the screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
        // On a 1080-pixel-wide display this gives 810 pixels, while the height follows the
        // content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.dialogTitle.text = title
        // A null or empty title hides the view entirely, so it takes no space above the message.
        if (title.isNullOrEmpty()) {
            binding.dialogTitle.visibility = View.GONE
        } else {
            binding.dialogTitle.visibility = View.VISIBLE
        }
        binding.dialogDescription.text = message
        val adapter = DialogOptionAdapter(actions, hasOptional = hasOptional) {
            // Dismissing before the callback means anything the callback opens appears after this
            // dialog is gone.
            dismiss()
            onActionSelected?.invoke(it)
        }

        binding.rcOptions.adapter = adapter
    }

    companion object {
        fun show(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence,
            positiveButtonTitle: String = activity.getString(R.string.ok),
            positiveButtonClickListener: (() -> Unit)? = null,
            negativeButtonTitle: String? = null,
            negativeButtonClickListener: (() -> Unit)? = null,
            onCancelListener: (() -> Unit)? = null,
            ): MTDialog {
            // The positive label is always index 0 and the negative label, when given, is index 1,
            // which the callback below relies on.
            return MTDialog(activity, title, message, mutableListOf(positiveButtonTitle).apply {
                negativeButtonTitle?.let { add(it) }
                },
                {
                    // Any index other than 0 counts as negative, and with no negative title only
                    // index 0 exists.
                    if (it == 0) {
                        positiveButtonClickListener?.invoke()
                    } else {
                        negativeButtonClickListener?.invoke()
                    }
                },
            ).apply {
                // This listener fires only when the dialog is cancelled, not when a button tap
                // dismisses it.
                onCancelListener?.let { listener ->
                    this.setOnCancelListener {
                        listener()
                    }
                }
                // show is called last, so the cancel listener is already attached when the dialog
                // appears.
                show()
            }
        }

        fun show(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence,
            actions: List<String>,
            onActionSelected: ((position: Int) -> Unit)? = null,
            onCancelListener: (() -> Unit)? = null,
            hasOptional: Boolean = true
        ): MTDialog {
            return MTDialog(activity, title, message, actions, onActionSelected, hasOptional).apply {
                onCancelListener?.let { listener ->
                    this.setOnCancelListener {
                        listener()
                    }
                }
                show()
            }
        }

        fun showFeedbackPopup(
            activity: Activity,
            onCancelListener: (() -> Unit)? = null
        ): MTDialog {
            val title = activity.getString(R.string.feedback_popup_title)
            val message = activity.getString(R.string.feedback_popup_content)
            val actions = listOf<String>(
                activity.getString(R.string.love_it),
                activity.getString(R.string.room_for_improvement),
            )
            // hasOptional is false, so both feedback buttons get the same bold style; index 0
            // opens the store listing and index 1 opens the email chooser.
            return this.show(
                activity, title, message, actions, {
                    when (it) {
                        0 -> {
                            openRateApp(activity)
                        }
                        1 -> {
                            openEmailFeedback(activity)
                        }
                    }
                }, onCancelListener, hasOptional = false
            )
        }

        private fun openEmailFeedback(context: Context) {
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and Uri.encode
            // percent-encodes the subject and body so that spaces and punctuation survive in the
            // query.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(
                    "mailto:support@company.example?subject=" + Uri.encode("App feedback – suggestions for improvement") + "&body=" + Uri.encode("We want to make this app the best it can be for everyone, so please " +
                            "let us know of any difficulties you experienced, or any suggestions for improvement. ")
                )
            }

            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose_email_application)))
        }

        private fun openRateApp(context: Context) {
            val uri = Uri.parse("market://details?id=com.zenlalin.michelthomasapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task rather than inside this
            // app's task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

            // Falls back to the web store page when no store app is installed
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // The fallback opens the same listing as a web page in any app that handles the
                // URL.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.zenlalin.michelthomasapp")
                        )
                )
            }
        }
    }

}
