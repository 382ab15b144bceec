/*
 * Shows flashcard blocks in a two-column grid and opens the flip-card pager for whichever block is
 * tapped. The list comes from the flashcards LiveData of the activity-shared MainViewModel, and
 * the selected course supplies the navigation bar title. The first time the view is created, an
 * HTML factoid page opens and a session flag records that it was shown. The right navigation
 * button opens the same page again.
 */
package com.zenlalin.michelthomasapp.ui.flashcard.mainflashcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentMainFlashCardBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragmentDirections
import com.zenlalin.michelthomasapp.ui.main.MainViewModel
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MainFlashCardFragment : BaseFragment<FragmentMainFlashCardBinding>(), Navigation.Listener {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the activity and shared with
     * other fragments.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * The click callback receives a block, logs an analytics event and navigates. The guard skips
     * all of this when the fragment is not attached to an activity.
     */
    val adapter = FlashcardAdapter { block ->
        if (isAdded && activity != null) {

            FirebaseAnalyticsUtil.logEvent(FirebaseEvent.OpenFlashcardsBlock)

            val directions =
                MainFragmentDirections.actionMainToFlipCardViewPagerFragment(block)

            findNavController().navigate(directions)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainFlashCardBinding =
        FragmentMainFlashCardBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.setLeftImageLblSize(26F)
        binding.navigation.setLowerLeftTextSize(16F)
        binding.navigation.setLeftImageLblTextMargin(12, 8, 0, 0)
        binding.navigation.setLowerLeftTextMargin(20, 28, 0, 0)

        binding.navigation.listener = this

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Every third item spans both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With position % 3 < 1, positions 0, 3, 6 take both spans, and positions 1 and 2
                // share the next row.
                return if (position % 3 < 1) 2 else 1
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // The flag is set right after navigating, so later view creations in the same session skip
        // the factoid.
        if (!session.isFlashCardFactoidShow) {
            showFactorId()
            session.isFlashCardFactoidShow = true
        }

        mainViewModel.flashcards.observe(viewLifecycleOwner, { flashcards ->
            adapter.flashCards = flashcards
            // A null block number becomes 0, and distinct keeps first-seen order, so block numbers
            // 1, 1, null, 2 give the blocks 1, 0, 2.
            adapter.blocks = flashcards.map { it.buildingBlockNumber ?: 0 }.distinct()
        })

        // A null course blanks the title label.
        mainViewModel.selectedCourse.observe(viewLifecycleOwner, { course ->
            binding.navigation.setLowerLeftTitleLbl(course?.title ?: "")
        })
    }

    override fun onRightPressedButton() {
        showFactorId()
    }

    /**
     * Taps on the left button and on both labels do nothing in this fragment.
     */
    override fun onLeftPressedButton() {

    }

    override fun onLeftPressedLbl() {

    }

    override fun onRightPressedLbl() {

    }

    /**
     * Opens the global factoid destination with the localized flashcards title and a bundled HTML
     * asset path.
     */
    private fun showFactorId() {
        if (isAdded && activity != null) {
            val title = getString(R.string.flashcards)
            val directions = MainFragmentDirections.actionGlobalFactoidFragment(
                title = title,
                assetPath = "flashcards.html"
            )

            findNavController().navigate(directions)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MainFlashCardFragment()
    }
}
