/*
 * Turns a list of option labels into a RecyclerView of buttons, one per label, and reports each
 * tap by passing that row's position to the callback given at construction. When hasOptional is
 * true, the last row gets the lighter colour and the regular font, and every other row gets the
 * darker colour and the bold font.
 */
package com.zenlalin.michelthomasapp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.MtDialogOptionBinding

class DialogOptionAdapter(
    private val options: List<String>,
    private val hasOptional: Boolean = true,
    private val onActionSelected: (position: Int) -> Unit,
) : RecyclerView.Adapter<DialogOptionAdapter.DialogOptionViewHolder>() {

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogOptionViewHolder {
        return DialogOptionViewHolder(
            MtDialogOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    /**
     * For three options with hasOptional true, only position 2 gets the optional style; with a
     * single option, that one row does.
     */
    override fun onBindViewHolder(holder: DialogOptionViewHolder, position: Int) {
        // With hasOptional, the last option is styled as the optional one
        holder.bind(options[position], hasOptional && position == options.size.minus(1))
    }

    inner class DialogOptionViewHolder(private val binding: MtDialogOptionBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so the reported index follows the row's current place in the layout.
                onActionSelected(layoutPosition)
            }
        }

        fun bind(title: String, isOptional: Boolean) {
            binding.button.text = title
            // Both branches set colour and font because a recycled holder would otherwise keep the
            // style of the row it last showed.
            if (isOptional) {
                binding.button.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.mt_black_60pct,
                        null,
                    )
                )
                binding.button.typeface = ResourcesCompat.getFont(itemView.context, R.font.lato)
            } else {
                binding.button.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.mt_black,
                        null
                    )
                )
                binding.button.typeface = ResourcesCompat.getFont(itemView.context, R.font.lato_bold)
            }
        }
    }

}
