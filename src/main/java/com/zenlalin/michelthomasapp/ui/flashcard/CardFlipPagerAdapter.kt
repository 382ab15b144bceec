/*
 * Presents each flashcard as two consecutive ViewPager pages, the front (question) side on even
 * positions and the back (answer) side on odd ones. instantiateItem inflates a page straight into
 * the container and returns its root view, which isViewFromObject and destroyItem then use as the
 * page key. Each click is logged to analytics before being forwarded to the Listener. The adapter
 * keeps no flip or progress state of its own, so moving between sides is left to the listener.
 */
package com.zenlalin.michelthomasapp.ui.flashcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCardFlipBinding
import com.zenlalin.michelthomasapp.models.FlashCard
import com.zenlalin.michelthomasapp.models.formattedPhraseText
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent

class CardFlipPagerAdapter(
    val listOfContent: List<FlashCard> = ArrayList(),
    private val listener: Listener,
) : PagerAdapter() {

    /**
     * Callbacks for page interactions; position is the pager page index, not the card index into
     * listOfContent.
     */
    interface Listener {
        fun onFlip(position: Int, flashCard: FlashCard)
        fun onYesButtonClick(position: Int, flashCard: FlashCard)
        fun onDoItBetterButtonClick(position: Int, flashCard: FlashCard)
        fun onHeadPhoneClicked(flashCard: FlashCard, headPhoneImageView: ImageView)
    }

    /**
     * Two pages per card, so 3 cards give 6 pages, with positions 4 and 5 both showing card 2.
     */
    override fun getCount(): Int = listOfContent.size * 2

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    /**
     * attachToRoot is true, so the inflated view is already added to the container; the same root
     * is returned as the page key object.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val itemBinding = FragmentCardFlipBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )

        // Even pages are fronts and odd pages are backs, so position 5 is the back of card 5 / 2 =
        // 2.
        val isFrontSide = (position % 2 == 0)
        val flashCard = listOfContent[position / 2]

        itemBinding.apply {
            titleTextView.text = root.context.getString(
                if (isFrontSide) R.string.flashcard_how_do_you_say
                else R.string.flashcard_you_say
            )
            // Both texts are always bound and only visibility differs per side; a null phrase
            // leaves the TextView text null.
            targetLanguageText.text = flashCard.targetLanguageText?.formattedPhraseText(true)
            sourceLanguageText.text = flashCard.englishText?.formattedPhraseText(true)

            // Set initial visibility based on the side
            if (isFrontSide) {
                // The front shows the English prompt and hides the answer, while the back shows
                // the target-language answer instead.
                targetLanguageText.visibility = View.GONE
                sourceLanguageText.visibility = View.VISIBLE
            } else {
                targetLanguageText.visibility = View.VISIBLE
                sourceLanguageText.visibility = View.GONE
            }

            // The flip and "no" buttons both forward to onFlip with the page position, leaving
            // page navigation to the listener.
            flipImage.setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardFlip)
                listener.onFlip(position, flashCard)
            }

            noImageButton.setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardNo)
                listener.onFlip(position, flashCard)
            }

            iCanDoBetterImageButton.setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardCanDoItBetter)
                listener.onDoItBetterButtonClick(position, flashCard)
            }

            yesImageButton.setOnClickListener {
                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.FlashcardYes)
                listener.onYesButtonClick(position, flashCard)
            }

            // Only the flip control shows on the front; the rating buttons and the audio controls
            // appear only on the back.
            if (isFrontSide) {
                flipImage.isVisible = true
                iCanDoBetterImageButton.isVisible = false
                noImageButton.isVisible = false
                yesImageButton.isVisible = false
                headphoneImageView.isVisible = false
                listenTextView.isVisible = false
            } else {
                flipImage.isVisible = false
                iCanDoBetterImageButton.isVisible = true
                noImageButton.isVisible = true
                yesImageButton.isVisible = true
                headphoneImageView.isVisible = true
                listenTextView.isVisible = true
            }

            // The ImageView itself is passed so the receiver can act on that specific page's view.
            headphoneImageView.setOnClickListener {
                listener.onHeadPhoneClicked(flashCard, headphoneImageView)
            }
        }

        return itemBinding.root
    }
}
