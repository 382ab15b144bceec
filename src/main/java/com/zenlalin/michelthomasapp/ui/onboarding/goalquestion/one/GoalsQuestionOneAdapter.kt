/*
 * Shows GoalsChoice cards in a RecyclerView, where a tap leaves only the tapped item selected and
 * passes that item to the selectedLanguage callback. Selection state lives in the GoalsChoice
 * objects themselves, so clearSelect and select change the items held in goals directly. configure
 * draws a green stroke for a selected item and a white one otherwise.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.GoalQuestionOneCardviewBinding
import com.zenlalin.michelthomasapp.models.GoalsChoice

class GoalsQuestionOneAdapter(private val selectedLanguage: (GoalsChoice) -> Unit) : RecyclerView.Adapter<GoalsQuestionOneAdapter.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged.
     */
    var goals: List<GoalsChoice> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val view: GoalQuestionOneCardviewBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun configure(goalsChoice: GoalsChoice) {
            view.titleTextView.text = goalsChoice.title
            // drawable is passed to setImageResource, so it must be a drawable resource id.
            view.imageView.setImageResource(goalsChoice.drawable)
            if (goalsChoice.isSelected) {
                view.cardTextView.setStrokeColor(
                    ContextCompat.getColor(
                        view.cardTextView.context,
                        R.color.mt_green
                    )
                )
            } else view.cardTextView.setStrokeColor(
                ContextCompat.getColor(
                    view.cardTextView.context,
                    R.color.mt_white
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = ViewHolder(
            GoalQuestionOneCardviewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        return itemView
    }

    /**
     * Flips isSelected of the item at position and redraws only that row; an out-of-range position
     * throws inside the try and is only printed.
     */
    fun select(position: Int) {
        try {
            if (goals[position] is GoalsChoice) {
                goals[position]?.isSelected = !(goals[position] as GoalsChoice?)?.isSelected!!
            }
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets isSelected false on every item and redraws all rows, so any earlier green stroke turns
     * white.
     */
    fun clearSelect() {
        try {
            for ((i, _) in goals.withIndex()) {
                goals[i]?.isSelected = false
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goalsChoice = goals[position]
        holder.configure(goalsChoice)
        // clearSelect runs before select, so the toggle always turns the tapped item on. For
        // example, tapping item 2 while item 0 was selected leaves only item 2 green. The callback
        // then receives goals[position] with isSelected true.
        holder.itemView.setOnClickListener {
            clearSelect()
            select(position)
            selectedLanguage(goals[position])
        }
    }

    override fun getItemCount(): Int = goals.size
}
