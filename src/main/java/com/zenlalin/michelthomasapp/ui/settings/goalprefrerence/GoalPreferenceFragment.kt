/*
 * Shows the user's goal preferences as read-only rows, and each tapped row opens the matching goal
 * question or reminders screen with true as its first argument. The current user observed from
 * GoalsSettingsViewModel fills each row's hint and is copied into session. The navigation bar's
 * left label and left button both pop back, and the right ones do nothing.
 */
package com.zenlalin.michelthomasapp.ui.settings.goalprefrerence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalPreferenceBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.AppConstants
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class GoalPreferenceFragment : BaseFragment<FragmentGoalPreferenceBinding>(),Navigation.Listener {

    private val viewModel: GoalsSettingsViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoalPreferenceBinding {
        return FragmentGoalPreferenceBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.listener = this
        // The rows cannot be edited in place; they only act as tap targets for navigation.
        binding.prefMyGoal.setEditable(false)
        binding.prefMyGoal.setOnClickListener {
            // Navigates only while the fragment is attached to an activity.
            if (isAdded && activity != null) {
                findNavController().navigate(
                    GoalPreferenceFragmentDirections.actionGoalPreferenceFragmentToGoalQuestionOneFragment(
                        true
                    )
                )
            }
        }
        binding.prefTime.setEditable(false)
        binding.prefTime.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    GoalPreferenceFragmentDirections.actionGoalPreferenceFragmentToGoalQuestionTwoFragment(
                        true
                    )
                )
            }
        }
        binding.prefSessionLength.setEditable(false)
        binding.prefSessionLength.setOnClickListener {
            // Read at tap time, so the third question opens with the latest stored length, or
            // AppConstants.DEFAULT_LEARNING_SESSION_TIME when there is no user or no length.
            val user = viewModel.currentUser.value
            if (isAdded && activity != null) {
                findNavController().navigate(
                    GoalPreferenceFragmentDirections.actionGoalPreferenceFragmentToGoalQuestionThreeFragment(
                        true, false, (user?.learningSessionLength ?: AppConstants.DEFAULT_LEARNING_SESSION_TIME)
                    )
                )
            }
        }
        binding.prefReminders.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    GoalPreferenceFragmentDirections.actionGoalPreferenceFragmentToRemindersFragment(
                        true
                    )
                )
            }
        }

        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            Timber.d("User : $user")
            // A missing or empty answer shows the placeholder prompt, and a studyPerWeek of zero
            // or less also counts as unanswered.
            binding.prefMyGoal.setHint(if (user?.reasonToLearn.isNullOrEmpty()) getString(R.string.your_answer_here) else user?.reasonToLearn.orEmpty())
            binding.prefTime.setHint(if ((user?.studyPerWeek ?: 0) <= 0) getString(R.string.your_answer_here) else "${user?.studyPerWeek}")

            // Copies the answers into session, using 0 when a count or length is missing.
            session.whyWantToLearnPref = user?.reasonToLearn
            session.noOfTimePerWeekPref = user?.studyPerWeek ?: 0
            session.learningSessionTime = user?.learningSessionLength ?: 0
            // Splits the stored length into whole minutes and leftover seconds, so 150 gives m =
            // 2, s = 30 and the hint "2m 30s".
            val m = (session.learningSessionTime / 60)
            val s = (session.learningSessionTime - (m * 60))
            binding.prefSessionLength.setHint(
                if (session.learningSessionTime <= 0)
                    getString(R.string.your_answer_here)
                else
                    "${m}m ${s}s"
            )
        }
    }


    override fun onLeftPressedLbl() {
        findNavController().popBackStack()
    }

    override fun onRightPressedLbl() {

    }

    override fun onLeftPressedButton() {
        findNavController().popBackStack()
    }

    override fun onRightPressedButton() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not outlive the view, and binding must not be used after
        // this.
        _binding = null
    }
}
