/*
 * Wraps the flash card progression layout with setters for the language title and the progression
 * label, and passes progress straight to the inner flashcard progress view, which applies its own
 * thresholds; the binding is public and reassignable.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlalin.michelthomasapp.databinding.FlashCardProgressionBinding

class FlashCardProgressionView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    var binding = FlashCardProgressionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLanguageLbl(title: String) {
        binding.languageTitle.text = title
    }

    fun setFlashCardTitle(title: String) {
        binding.flashCardProgressionLbl.text = title
    }

    fun setFlashCardProgress(progress: Float) {
        binding.flashcardProgressView.setFlashCardProgress(progress)
    }
}
