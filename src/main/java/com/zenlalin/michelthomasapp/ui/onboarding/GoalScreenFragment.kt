/*
 * Shows an onboarding goal prompt with two bottom buttons, after tinting the status bar, using the
 * binding and session supplied by BaseFragment. The right button moves on to the goals questions
 * screen. The left button defers, routing the user by session state to home, to registration or to
 * account creation.
 */
package com.zenlalin.michelthomasapp.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalScreenBinding
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor

class GoalScreenFragment : BaseFragment<FragmentGoalScreenBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoalScreenBinding =
        FragmentGoalScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mt_light_purple
            ), true
        )

        // Both buttons live in a shared bottom-button layout, so their labels are assigned here
        // when the view is created.
        binding.bottomButtonLayouts.leftButton.text = getString(R.string.do_it_later)
        binding.bottomButtonLayouts.rightButton.text = getString(R.string.yes)

        binding.bottomButtonLayouts.leftButton.setOnClickListener {
            if (session.isLoggedIn) {
                (activity as? MainActivity)?.navigateToHome()
            } else {
                // When not logged in, a missing temporary user is handed to the activity's
                // registration route. An existing one stays in this graph and goes to account
                // creation.
                if (session.tmpUser == null) {
                    (activity as? MainActivity)?.navigateToRegister()
                } else {
                    findNavController().navigate(
                        GoalScreenFragmentDirections.actionGoalScreenFragmentToCreateAccountFragment()
                    )
                }
            }
        }

        binding.bottomButtonLayouts.rightButton.setOnClickListener {
            // Skips navigation if the fragment is no longer attached, where findNavController
            // would fail.
            if (isAdded && activity != null) {
                findNavController().navigate(
                    GoalScreenFragmentDirections.actionGoalScreenFragmentToGoalsQuestionsFragment()
                )
            }
        }
    }
}
