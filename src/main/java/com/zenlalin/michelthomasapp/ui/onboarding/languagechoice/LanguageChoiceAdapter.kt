/*
 * Shows a list of languages as cards in a RecyclerView, matching rows by id and redrawing them
 * when the title or target name changes. Each bind sets a section header, the title followed by
 * the target name in a rounded highlight, and a stroke color that marks the selected language.
 * Setting either id property rebinds every row, and tapping a name stores its id as selected and
 * then hands the item to selectedLanguageListener.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.languagechoice

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.LanguageChoiceCardviewBinding
import com.zenlalin.michelthomasapp.models.Language
import com.zenlalin.michelthomasapp.utils.dpToPx
import com.zenlalin.michelthomasapp.views.RoundedBackgroundSpan

class LanguageChoiceAdapter(
    var selectedLanguageListener: ((languageChoice: Language) -> Unit)
) : ListAdapter<Language, LanguageChoiceAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Language>() {

            override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
                return oldItem.id == newItem.id
            }

            // Only targetLanguageName and title are compared, so a change in any other field of a
            // Language with the same id does not rebind its row.
            override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
                return if (oldItem.targetLanguageName != newItem.targetLanguageName ||
                    oldItem.title != newItem.title
                ) {
                    return false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Zero means no selection. The setter redraws the whole list because a change affects both the
     * old and the new selected card.
     */
    var selectedLanguageId = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Zero hides every header. Any other value turns on headers for position 0 and for the row
     * just after the current language.
     */
    var currentLanguageId = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = LanguageChoiceCardviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val languageChoice = getItem(position)
        holder.configure(languageChoice)
    }

    inner class ViewHolder(val binding: LanguageChoiceCardviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val spanColor = ContextCompat.getColor(itemView.context, R.color.nactarine)

        fun configure(languageChoice: Language) {
            // header is shown on the first item and on the item right after the current language
            if (currentLanguageId != 0) {

                // Example: if the current language sits at position 0, row 0 gets the currently
                // learning header and row 1 gets the other language header. The position-0 check
                // short-circuits, so getItem(-1) is never reached.
                if ((layoutPosition == 0) || ((getItem(layoutPosition - 1)).id == currentLanguageId)
                ) {
                    binding.headerText.visibility = View.VISIBLE
                    binding.headerText.text =
                        when (currentLanguageId) {
                            languageChoice.id -> binding.headerText.context.getString(
                                R.string.currently_learning
                            )
                            else -> binding.headerText.context.getString(R.string.your_other_language)
                        }
                } else {
                    // Holders are recycled, so the header has to be hidden explicitly or a header
                    // from an earlier row would stay visible.
                    binding.headerText.visibility = View.GONE
                }
            } else {
                binding.headerText.visibility = View.GONE
            }

            // Assigning the title replaces any previous text first, so a recycled view does not
            // pile up appended target names.
            binding.languageName.text = languageChoice.title
            languageChoice.targetLanguageName?.let {
                binding.languageName.append(" ")
                val targetText = SpannableString(it)
                // The span covers the whole target name. Its 10dp and 4dp sizes are converted to
                // pixels for the current display density.
                targetText.setSpan(
                    RoundedBackgroundSpan(
                        spanColor,
                        Color.BLACK,
                        10f.dpToPx(itemView.context.resources.displayMetrics).toInt(),
                        4f.dpToPx(itemView.context.resources.displayMetrics).toInt(),
                        4f.dpToPx(itemView.context.resources.displayMetrics)
                    ),
                    0,
                    it.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.languageName.append(targetText)
            }

            // set card color
            when (languageChoice.id) {
                // Both branches set a stroke color, so a recycled card never keeps the green
                // stroke from a previously selected row.
                selectedLanguageId -> {
                    binding.cardTextView.strokeColor =
                        ContextCompat.getColor(binding.cardTextView.context, R.color.mt_green)
                }
                else -> {
                    binding.cardTextView.strokeColor =
                        ContextCompat.getColor(binding.cardTextView.context, R.color.mt_white)
                }
            }

            binding.languageName.setOnClickListener {
                // The item is read again at the current layoutPosition rather than taken from the
                // captured argument. A null id becomes 0, which means no selection, and the setter
                // redraws the list before the listener runs.
                selectedLanguageId = getItem(layoutPosition).id ?: 0
                selectedLanguageListener.invoke(getItem(layoutPosition))
            }
        }
    }
}
