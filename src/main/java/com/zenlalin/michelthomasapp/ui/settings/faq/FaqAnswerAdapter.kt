/*
 * Shows the answers of one FAQ topic as a list of question titles, with a separator under every
 * row except the last. The answers arrive as a fixed constructor list, and the count, binding and
 * clicks all read from it. A tap on a row hands the Answer at that position to onItemClick.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.ItemFaqAnswerBinding
import com.zenlalin.michelthomasapp.models.Answer

class FaqAnswerAdapter(
    val data: List<Answer>,
    private val onItemClick: (Answer) -> Unit
) : ListAdapter<Answer, FaqAnswerAdapter.AnswerViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Answer>() {
            override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.bodyCopy == newItem.bodyCopy
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(
            ItemFaqAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.config(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AnswerViewHolder(val binding: ItemFaqAnswerBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder in init and looks up the item by layoutPosition
            // at click time, so a reused holder reports whichever answer it currently shows.
            binding.root.setOnClickListener {
                onItemClick(data[this.layoutPosition])
            }
        }

        fun config(item: Answer) {
            // The separator uses the position of the first equal Answer in data. With three
            // answers, the one at index 2 hides its separator, while indices 0 and 1 show theirs.
            // Holders are reused, so the VISIBLE branch is needed to restore a separator that an
            // earlier bind hid.
            binding.tvQuestionTitle.text = item.title

            // Check if view is last item
            if (data.indexOf(item) == data.size - 1)
                binding.separatorView.visibility = View.GONE
            else
                binding.separatorView.visibility = View.VISIBLE

        }

    }
}
