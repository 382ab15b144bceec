/*
 * Shows the question of why the user wants to learn as a fixed list of goal choices. When a choice
 * is selected, its title is stored in session.whyWantToLearnPref and a bottom-button visibility
 * event is published over RxBus. When the "userNavigatedFromSettings" argument is true, the
 * fragment shows its own navigation bar and hides the bottom button layout. In that mode the right
 * label loads the current user, sets reasonToLearn to the stored title and saves it through the
 * view model before navigating up. On creation, a previously stored title is matched against the
 * list to restore the selection.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalQuestionOneBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.GoalsChoice
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoalQuestionOneFragment : BaseFragment<FragmentGoalQuestionOneBinding>(), MtComponents,
        Navigation.Listener {
    companion object {
        @JvmStatic
        fun newInstance() = GoalQuestionOneFragment()
    }

    /**
     * Read once, on first access; missing arguments or a missing key give false, which means the
     * onboarding flow.
     */
    private val userNavigatedFromSettings by lazy { arguments?.getBoolean("userNavigatedFromSettings") ?: false }
    private val viewModel: GoalQuestionOneViewModel by viewModel()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoalQuestionOneBinding {
        return FragmentGoalQuestionOneBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_light_purple),
            true
        )

        // The selection stores the choice's localized title, not its position, so the restore step
        // below must match on the same text.
        val adapter = GoalsQuestionOneAdapter { goalsChoice ->
            session.whyWantToLearnPref = goalsChoice.title

            val backLabel = getString(R.string.back)
            val nextLabel = getString(R.string.next)
            RxBus.publish(RxBusEvent.BottomButtonVisibility(true, backLabel, nextLabel))
        }
        binding.recyclerView.adapter = adapter

        // Each entry pairs a localized title with an image; the first field is null in every
        // entry.
        val goalsList = arrayOf(
            GoalsChoice(null, getString(R.string.advance_my_career), R.drawable.career),
            GoalsChoice(null, getString(R.string.feel_more_confident), R.drawable.confident),
            GoalsChoice(null, getString(R.string.expand_my_identity), R.drawable.expand_my_identity),
            GoalsChoice(null, getString(R.string.immerse_myself_in_a_new_culture), R.drawable.hobby),
            GoalsChoice(null, getString(R.string.travel_the_world), R.drawable.travel),
            GoalsChoice(null, getString(R.string.expand_my_education_and_potential), R.drawable.expand_my_education_and_potential),
            GoalsChoice(null, getString(R.string.increase_my_empathy_and_understanding), R.drawable.increase_my_empathy_and_understanding),
            GoalsChoice(null, getString(R.string.slow_down_my_brain_aging_process), R.drawable.slow_down_my_brain_aging_process),
            GoalsChoice(null, getString(R.string.feel_more_connected_in_a_global_society), R.drawable.feel_more_connected_in_a_global_society),
            GoalsChoice(null, getString(R.string.watch_foreign_films_without_subtitles), R.drawable.watch_foreign_films_without_subtitles),
            GoalsChoice(null, getString(R.string.meet_the_love_of_my_life), R.drawable.meet_the_love_of_my_life),
            GoalsChoice(null, getString(R.string.live_in_a_foreign_country), R.drawable.live_in_a_foreign_country),
            GoalsChoice(null, getString(R.string.learn_my_heritage_language), R.drawable.learn_my_heritage_language),
            GoalsChoice(null, getString(R.string.achieve_a_lifelong_goal), R.drawable.achieve_a_lifelong_goal),
            GoalsChoice(null, getString(R.string.contribute_to_cross_cultural_understanding), R.drawable.contribute_to_cross_cultural_understanding),
            GoalsChoice(null, getString(R.string.create_equity_for_marginalized_communities), R.drawable.create_equity_for_marginalized_communities),
            GoalsChoice(null, getString(R.string.volunteer_for_a_cause_i_believe_in), R.drawable.volunteer_for_a_cause_i_believe_in),
            GoalsChoice(null, getString(R.string.bond_with_my_family), R.drawable.bond_with_my_family)
        )
        adapter.goals = listOf(*goalsList)
        binding.navigation.isVisible = userNavigatedFromSettings

        // This runs after the purple status bar call above, so in settings mode white is the
        // colour that remains.
        if (userNavigatedFromSettings) {
            requireActivity().changeStatusBarColor(
                ContextCompat.getColor(requireContext(), R.color.mt_white),
                true
            )
        }

        //Navigation Listener
        binding.navigation.listener = this

        // Restores a saved answer. If the stored text matches no title, for example after a
        // language change, goalsPicked is null, every item ends up unselected and no event is
        // published.
        session.whyWantToLearnPref?.let {
            val goalsPicked = adapter.goals.find { goalsChoice ->
                goalsChoice.title == session.whyWantToLearnPref
            }
            // Clearing first keeps at most one item selected before the match is marked.
            adapter.clearSelect()
            goalsPicked?.isSelected = true
            // A full refresh is needed because the selection flag is changed on the item object
            // itself, not through the adapter.
            adapter.notifyDataSetChanged()

            // Only the onboarding flow re-enables the bottom button, because settings mode hides
            // that layout below.
            if (!userNavigatedFromSettings && goalsPicked != null) {
                val backLabel = getString(R.string.back)
                val nextLabel = getString(R.string.next)
                RxBus.publish(RxBusEvent.BottomButtonVisibility(true, backLabel, nextLabel))
            }
        }

        if (userNavigatedFromSettings) {
            binding.bottomButtonLayouts.root.isVisible = false
        }
    }

    /**
     * Leaves without saving anything.
     */
    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    /**
     * Does nothing if no goal is stored or if getCurrentUser delivers null.
     */
    override fun onRightPressedLbl() {
        session.whyWantToLearnPref?.let { goal ->
            activity?.runOnUiThread {
                viewModel.getCurrentUser { user ->
                    user?.let {
                        it.reasonToLearn = goal

                        updateProfile(it)
                    }
                }
            }
        }
    }

    /**
     * The spinner and overlay block input while saving. The first status other than LOADING hides
     * them and navigates up, whether the save succeeded or failed. Observation is tied to the view
     * lifecycle, so it stops when the view is destroyed.
     */
    private fun updateProfile(user: User) {
        binding.loadingBar.isVisible = true
        binding.overlayView.isVisible = true
        viewModel.updateProfile(user).observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.LOADING) {
                binding.loadingBar.isVisible = false
                binding.overlayView.isVisible = false
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Back presses go to the parent if it is a BaseFragment, otherwise to the default handling.
     */
    override fun onBackPressed() {
        (parentFragment as? BaseFragment<*>)?.onBackPressed() ?: super.onBackPressed()
    }

    /**
     * Only the label callbacks of Navigation.Listener act in this fragment; both button callbacks
     * are no-ops.
     */
    override fun onLeftPressedButton() = Unit

    override fun onRightPressedButton() = Unit
}
