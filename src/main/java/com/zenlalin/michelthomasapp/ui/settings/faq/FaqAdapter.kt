/*
 * Lists FAQ topics, each row showing a topic title above a nested list of that topic's answers.
 * Rows read from the data property, not from ListAdapter's own list, so the item count and each
 * bind follow whatever was last assigned to data. A tap on any nested answer travels up through
 * onItemClick to the adapter's owner.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.databinding.FaqListViewBinding
import com.zenlalin.michelthomasapp.models.Answer
import com.zenlalin.michelthomasapp.models.FaqItem

class FaqAdapter(
    private val onItemClick: (Answer) -> Unit
    ) : ListAdapter<FaqItem, FaqAdapter.FAQViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FaqItem>() {
            override fun areItemsTheSame(oldItem: FaqItem, newItem: FaqItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FaqItem, newItem: FaqItem) =
                oldItem.title == newItem.title
        }
    }

    var data = listOf<FaqItem>()
        set(value) {
            // Assigning data redraws every row, because notifyDataSetChanged does no diffing.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        return FAQViewHolder(
            FaqListViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        holder.config(data[position])
    }

    override fun getItemCount() = data.size

    inner class FAQViewHolder(val binding: FaqListViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun config(item: FaqItem) {
            binding.tvTopicName.text = item.title
            // A new FaqAnswerAdapter is built on every bind, so a recycled row replaces the
            // previous topic's answers instead of showing them. Its clicks are forwarded unchanged
            // to this adapter's onItemClick.
            binding.rvAnswers.adapter = FaqAnswerAdapter(item.answers) { answer ->
                onItemClick(answer)
            }
        }

    }

}
