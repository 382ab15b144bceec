/*
 * Shows flash card progress as four card images followed by a hexagonal progress bar. Progress up
 * to 50 lights cards in steps of 10 and keeps the bar at zero; above 50 all cards light and the
 * bar takes a step value from calculateHexProgress. The enabled state gates updates: while
 * disabled, new progress is ignored and every card shows the disabled image, and re-enabling
 * redraws the last progress stored.
 */
package com.zenlalin.michelthomasapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FlashcardProgressViewBinding

class FlashcardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    private val binding = FlashcardProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var activeImageResource: Int = 0
    private var defaultImageResource: Int = 0
    private var disabledImageResource: Int = 0
    /**
     * Last progress applied while enabled; setEnabled(true) replays it.
     */
    private var currentProgress: Float = 0f

    init {
        activeImageResource = R.drawable.flashcard_selected
        defaultImageResource = R.drawable.flashcard_block_default
        disabledImageResource = R.drawable.flashcard_disabled

        // Layout attributes can override the bar's background colour and the active and default
        // card images, each falling back to the value set just above; the disabled image has no
        // attribute. recycle runs in finally even if a lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlashcardProgressView, defStyleAttr, 0).apply {
            try {
                val progressBackgroundColor =
                    getColor(R.styleable.FlashcardProgressView_progressBackgroundColor, binding.hexProgressBar.progressBackgroundColor)
                binding.hexProgressBar.progressBackgroundColor = progressBackgroundColor

                activeImageResource = getResourceId(R.styleable.FlashcardProgressView_activeCardResource, activeImageResource)
                defaultImageResource = getResourceId(R.styleable.FlashcardProgressView_defaultCardResource, defaultImageResource)
            } finally {
                recycle()
            }
        }
        setFlashCardProgress(0f)
    }

    /**
     * A new list on each call; its order maps checkBox1 to checkBox4 onto the 10, 20, 30 and 40
     * thresholds.
     */
    private fun getCards(): ArrayList<ImageView> {
        return arrayListOf(
            binding.checkBox1,
            binding.checkBox2,
            binding.checkBox3,
            binding.checkBox4
        )
    }

    fun setFlashCardProgress(progress: Float) {
        if (!isEnabled) {
            return
        }
        currentProgress = progress

        // Example: 35 lights the first three cards and leaves the fourth at the default image;
        // exactly 50 lights all four with the bar still at 0.
        if (progress <= 50) {
            setActive(getCards()[0], progress >= 10)
            setActive(getCards()[1], progress >= 20)
            setActive(getCards()[2], progress >= 30)
            setActive(getCards()[3], progress >= 40)
            binding.hexProgressBar.progress = 0f
        } else {
            getCards().forEach {
                it.setImageResource(activeImageResource)
            }
            val hexProgress = calculateHexProgress(progress)
            binding.hexProgressBar.progress = hexProgress
        }
    }

    private fun setActive(card: ImageView, isActive: Boolean) {
        card.setImageResource(if (isActive) activeImageResource else defaultImageResource)
    }

    /**
     * Picks entry 1 to 5 of the bar's steps by 10-point band, using the listed constant when the
     * steps list is too short; 65 gives entry 2 or 32f, and 100 or more gives 100f.
     */
    private fun calculateHexProgress(progress: Float): Float {
        val hexSteps = binding.hexProgressBar.getSteps()
        return when {
            progress >= 50 && progress < 60 -> hexSteps.getOrNull(1) ?: 18f
            progress >= 60 && progress < 70 -> hexSteps.getOrNull(2) ?: 32f
            progress >= 70 && progress < 80 -> hexSteps.getOrNull(3) ?: 50f
            progress >= 80 && progress < 90 -> hexSteps.getOrNull(4) ?: 68f
            progress >= 90 && progress < 100 -> hexSteps.getOrNull(5) ?: 84f
            progress >= 100 -> 100f
            else -> 0f
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so isEnabled already holds the new value when setFlashCardProgress
        // checks it.
        super.setEnabled(enabled)
        binding.hexProgressBar.isEnabled = enabled
        if (enabled) {
            setFlashCardProgress(currentProgress)
            return
        }
        getCards().forEach {
            it.setImageResource(disabledImageResource)
        }
    }
}
