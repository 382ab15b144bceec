/*
 * Shows phrases in a RecyclerView, where only phrases whose completion status equals COMPLETED
 * respond to taps. The adapter owns its own copy of the list and a list of ids whose
 * target-language text is expanded. onBindViewHolder passes each row's expanded flag into
 * ViewHolder.config, which styles the card and sets the click listeners. Tapping a completed card
 * toggles its id and rebinds every row. The lotus image passes the phrase to onItemClickListener,
 * and the favourite icon flips its own image and reports the phrase to onFavouriteStatusChanged.
 * submitList replaces the whole list and rebinds all rows.
 */
package com.zenlalin.michelthomasapp.ui.phraselist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.PhraseListBinding
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.PhraseSimple
import com.zenlalin.michelthomasapp.models.formattedPhraseText

class PhraseListAdapter(
    private val onItemClickListener: (PhraseSimple) -> Unit,
    private val onFavouriteStatusChanged: (PhraseSimple) -> Unit,
) : RecyclerView.Adapter<PhraseListAdapter.ViewHolder>() {
    private val data: MutableList<PhraseSimple> = mutableListOf()
    /**
     * Ids of phrases whose target-language text is shown. They are kept by id rather than
     * position, and submitList does not clear them, so an expanded phrase stays expanded after a
     * new list arrives.
     */
    private val showingTargetLanguagePhrases = mutableListOf<Int>()

    class ViewHolder(val binding: PhraseListBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun config(
            item: PhraseSimple,
            onItemClickListener: (PhraseSimple) -> Unit,
            onFavouriteStatusChanged: (PhraseSimple) -> Unit,
            isShowingTarget: Boolean,
            onShowTargetLanguage: (PhraseSimple) -> Unit
        ) {
            binding.phrasesTextView.text = item.englishText.formattedPhraseText()
            binding.phrasesTargetTextView.text = item.targetLanguageText.formattedPhraseText()

            // Rows are recycled, so both branches set the card colour, alpha, lotus visibility,
            // icon image, target text visibility and icon listener. Without this, a reused row
            // could keep a completed row's look or its favourite listener.
            if (item.completionStatus == CompletionStatus.COMPLETED.value) {
                binding.cardPhrase.setCardBackgroundColor(-7679787)
                binding.phraseContainer.alpha = 1F
                binding.lotusImage.visibility = View.VISIBLE

                if (item.favourited) {
                    binding.icFavorite.setImageResource(R.drawable.ic_eclipse_white)
                } else {
                    binding.icFavorite.setImageResource(R.drawable.ic_eclipse_white_outline)
                }

                if (isShowingTarget) {
                    binding.phrasesTargetTextView.visibility = View.VISIBLE
                } else {
                    binding.phrasesTargetTextView.visibility = View.GONE
                }

                // This method never changes item.favourited, so the icon is set to the opposite of
                // it right away. The bound data only catches up when the row is bound again.
                binding.icFavorite.setOnClickListener {
                    if (item.completionStatus == CompletionStatus.COMPLETED.value) {
                        if (!item.favourited) {
                            binding.icFavorite.setImageResource(R.drawable.ic_eclipse_white)
                        } else {
                            binding.icFavorite.setImageResource(R.drawable.ic_eclipse_white_outline)
                        }
                        onFavouriteStatusChanged(item)
                    }
                }
            } else {
                binding.cardPhrase.setCardBackgroundColor(-1)
                binding.phraseContainer.alpha = 0.5F
                binding.lotusImage.visibility = View.INVISIBLE
                binding.icFavorite.setImageResource(R.drawable.ic_eclipse_green_outline)
                binding.phrasesTargetTextView.visibility = View.GONE
                binding.icFavorite.setOnClickListener(null)
            }

            // The card and lotus listeners are set on every row but check the status when clicked,
            // so taps on phrases that are not completed do nothing.
            binding.cardPhrase.setOnClickListener {
                if (item.completionStatus == CompletionStatus.COMPLETED.value) {
                    onShowTargetLanguage(item)
                }
            }

            binding.lotusImage.setOnClickListener {
                if (item.completionStatus == CompletionStatus.COMPLETED.value) {
                    onItemClickListener(item)
                }
            }
        }
    }

    /**
     * Toggles whether the id is in the list. For example, starting from [3], tapping phrase 3
     * gives [] and tapping phrase 5 gives [3, 5]. notifyDataSetChanged then rebinds every row so
     * that config reads the new flag.
     */
    private fun onShowTargetLanguage(item: PhraseSimple) {
        if (showingTargetLanguagePhrases.contains(item.id)) {
            showingTargetLanguagePhrases.remove(item.id)
        } else {
            showingTargetLanguagePhrases.add(item.id)
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the items into the adapter's own list. Later changes to the caller's list do not show
     * until it is submitted again.
     */
    fun submitList(list: List<PhraseSimple>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhraseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The trailing lambda is the onShowTargetLanguage callback. It sends card taps back to the
        // adapter, which owns the expanded-id list.
        holder.config(
            data[position],
            onItemClickListener,
            onFavouriteStatusChanged,
            showingTargetLanguagePhrases.contains(data[position].id)
        ) {
            onShowTargetLanguage(it)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PhraseSimple>() {
            override fun areItemsTheSame(
                oldItem: PhraseSimple,
                newItem: PhraseSimple
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PhraseSimple,
                newItem: PhraseSimple
            ): Boolean {
                return oldItem.englishText == newItem.englishText &&
                        oldItem.favourited == newItem.favourited &&
                        oldItem.completionStatus == newItem.completionStatus
            }
        }
    }
}
