/*
 * A RecyclerView adapter that shows one progress view per entry in blocks, with each entry a
 * building-block number. Binding filters flashCards down to that block's cards and derives a
 * completion percentage. The view is enabled only when at least one card in the block has been
 * started. A click reports the block number at the holder's current layout position back through
 * onFlashCardClicked.
 */
package com.zenlalin.michelthomasapp.ui.flashcard.mainflashcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.ItemFlashcardBlockBinding
import com.zenlalin.michelthomasapp.models.CompletionStatus
import com.zenlalin.michelthomasapp.models.FlashCard
import timber.log.Timber

class FlashcardAdapter(
    val onFlashCardClicked: (buildingBlockNumber: Int) -> Unit
) : RecyclerView.Adapter<FlashcardAdapter.ViewHolder>() {
    /**
     * Assigning either list redraws the whole list. Setting both refreshes twice, and between the
     * two assignments a bind can pair new blocks with old cards.
     */
    var flashCards: List<FlashCard> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var blocks: List<Int> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: ItemFlashcardBlockBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.flashcardProgressView.setOnClickListener {
                // The block is looked up when the click happens rather than captured at bind time,
                // so it follows the holder's current position.
                onFlashCardClicked(blocks[layoutPosition])
            }
        }

        fun config(blockNumber: Int) {
            val block = flashCards.filter { it.buildingBlockNumber == blockNumber }
            // A block whose cards are all COMPLETED also counts as started, because COMPLETED
            // matches here too.
            val currentlyInProgress = block.find {
                it.completionStatus == CompletionStatus.IN_PROGRESS.value || it.completionStatus == CompletionStatus.COMPLETED.value
            }
            val completed = block.filter { it.completionStatus == CompletionStatus.COMPLETED.value }

            // For example, 2 completed cards out of 5 gives 200f / 5 = 40f. An empty block gives
            // 0/0 = NaN, but then find returns null, so the else branch shows 0 instead.
            val progress = (completed.size * 100).toFloat() / block.count()

            if (currentlyInProgress != null) {
                binding.flashcardProgressView.isEnabled = true
                binding.flashcardProgressView.setFlashCardProgress(progress)
            } else {
                binding.flashcardProgressView.setFlashCardProgress(0f)
                binding.flashcardProgressView.isEnabled = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ItemFlashcardBlockBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mod only appears in the debug log, and config receives just the block number.
        val mod = position % 3
        Timber.d("calculateSize $mod $position")
        holder.config(
            blocks[position]
        )
    }

    /**
     * The item count follows blocks, not flashCards. A block number with no matching cards still
     * gets an item, shown disabled at 0.
     */
    override fun getItemCount(): Int = blocks.size
}
