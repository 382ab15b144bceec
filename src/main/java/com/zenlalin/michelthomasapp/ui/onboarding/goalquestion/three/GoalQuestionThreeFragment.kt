/*
 * Lets the user pick a learning session length on a time picker and saves it, with the screen laid
 * out one way when opened from settings or the learning room and another way inside the onboarding
 * flow. Saving starts from the confirm button, the right navigation label, or an RxBus next event
 * for position 3. From the learning room, when a session time is already stored, the seconds go
 * straight back to the previous screen. Otherwise they are written to the session and the user
 * profile, then handed back once the update stops loading.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalQuestionThreeBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.AppConstants
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.viewModel

class GoalQuestionThreeFragment : BaseFragment<FragmentGoalQuestionThreeBinding>(), Navigation.Listener, MtComponents {

    companion object {
        @JvmStatic
        fun newInstance() = GoalQuestionThreeFragment().apply {
            // The lazy properties below read their flags and seconds from this bundle.
            arguments = GoalQuestionThreeFragmentArgs().toBundle()
        }

        // Constant key to notify the users actual learning session time in Learning Room
        const val LEARNING_ROOM_SESSION_TIME = "learning_room_session_time"
    }

    private val userNavigatedFromSettings by lazy {
        // Lazy, so the bundle is read once, on first access inside onViewCreated; with no
        // arguments the flag is false.
        arguments?.getBoolean("userNavigatedFromSettings") ?: false
    }

    private val userNavigatedFromLearningRoom by lazy {
        arguments?.getBoolean("userNavigatedFromLearningRoom") ?: false
    }

    private val seconds by lazy {
        // The default applies only when there is no bundle at all, because Bundle.getInt returns 0
        // for a missing key, and 0 skips the picker setup below.
        arguments?.getInt("seconds") ?: AppConstants.DEFAULT_LEARNING_SESSION_TIME
    }

    private val viewModel: GoalQuestionThreeViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGoalQuestionThreeBinding {
        return FragmentGoalQuestionThreeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The navigation bar only appears outside the onboarding flow.
            binding.navigation.isVisible = userNavigatedFromSettings || userNavigatedFromLearningRoom

            // Set appropriate titles based on whether the user is coming from learning room to set custom session time
            if (userNavigatedFromLearningRoom) {
                binding.navigation.apply {
                    setRightTextLblVisibility(false)
                    setTitleLblVisibility(true)
                    setLeftImageButtonVisibility(true)
                    setLeftImageLblVisibility(false)
                    setTitleLbl(getString(R.string.set_time))
                    setLeftImageButton(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black))
                }
                binding.confirmButton.visibility = View.VISIBLE
                binding.textViewTitle.visibility = View.GONE
                binding.textViewSubTitle.visibility = View.GONE
            } else {
                binding.navigation.setLeftImageLblVisibility(true)
                binding.navigation.setLeftImageButtonVisibility(false)
                binding.navigation.setLeftImageLbl(getString(R.string.cancel))
                binding.confirmButton.visibility = View.GONE
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewSubTitle.visibility = View.VISIBLE
            }

            binding.confirmButton.setOnClickListener {
                updateLearningSession()
            }
        } catch (e: Exception) {
            // If any configuration step throws, fall back to the onboarding layout with no
            // navigation bar and no confirm button.
            binding.navigation.visibility = View.GONE
            binding.navigation.setLeftImageLblVisibility(false)
            binding.confirmButton.visibility = View.GONE
            binding.textViewTitle.visibility = View.VISIBLE
            binding.textViewSubTitle.visibility = View.VISIBLE
        }
        // Set outside the try, so the callbacks are wired even after the fallback.
        binding.navigation.listener = this

        // Display the time passed in the arguments if it is set
        if (seconds > 0) {
            val time = seconds
            binding.timePickerView.apply {
                // Splits total seconds into fields, for example 3725 gives hours 1, mintues 62 -
                // 60 = 2 and seconds 3725 - 3720 = 5.
                hours = time / 3600
                mintues = (time / 60) - (time / 3600) * 60
                this.seconds = time - (time / 60) * 60
                setTimerRestriction()
            }
        }

        // Setting RX
        setRxDisposable(
            RxBus.listen(RxBusEvent.GoalQuestionActionNext::class.java).subscribe {
                // Other positions on the shared bus are ignored, so only this page's next action
                // saves here.
                if (it.position == 3) {
                    updateLearningSession()
                }
            }
        )
        // Configure bottom button when the user navigates from settings
        if (userNavigatedFromSettings) {
            // The bottom button layout is hidden only for the settings entry.
            binding.bottomButtonLayouts.root.visibility = View.GONE
        }
        if (userNavigatedFromSettings || userNavigatedFromLearningRoom) {
            requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.mt_white), true)
        } else {
            requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.mt_light_purple), true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Show the back/next buttons in the activity
        RxBus.publish(RxBusEvent.BottomButtonVisibility(true, getString(R.string.back), getString(R.string.next)))
    }

    override fun onLeftPressedButton() {
        onBackPressed()
    }

    /**
     * The right button does nothing on this screen.
     */
    override fun onRightPressedButton() {
    }

    override fun onLeftPressedLbl() {
        onBackPressed()
    }

    override fun onRightPressedLbl() {
        updateLearningSession()
    }

    // Update the learning session with the new time
    private fun updateLearningSession() {
        // Rebuilds total seconds from the picker, for example 1 h 2 min 5 s gives 3600 + 120 + 5 =
        // 3725. It shadows the argument-based field.
        val seconds = binding.timePickerView.hours * 3600 + binding.timePickerView.mintues * 60 + binding.timePickerView.seconds

        // If UserNavigatedFromLearningRoom is true and session time is not zero, pass it to previous screen
        if (userNavigatedFromLearningRoom && session.learningSessionTime != 0) {
            findNavController().apply {
                // The value is stored before popBackStack, so the previous screen can read it from
                // its saved state under this key when it comes back. The branch tests the stored
                // session time, not the new value.
                previousBackStackEntry?.savedStateHandle?.set(LEARNING_ROOM_SESSION_TIME, seconds)
                popBackStack()
            }
        } else {
            // The session is updated at once, before the profile update, and set again when the
            // update finishes.
            session.learningSessionTime = seconds
            // The user arrives in a callback, and views are touched only inside runOnUiThread. A
            // null user leaves the screen open with no update.
            viewModel.getCurrentUser { user ->
                activity?.runOnUiThread {
                    // Get current user and set new learning length
                    user?.learningSessionLength = seconds
                    user?.let {
                        // The loading bar and overlay stay visible until the update leaves the
                        // loading state.
                        binding.loadingBar.visibility = View.VISIBLE
                        binding.overlayView.visibility = View.VISIBLE
                        // Observed with viewLifecycleOwner, so results stop arriving once the view
                        // is destroyed.
                        viewModel.updateProfile(it).observe(viewLifecycleOwner) { result ->
                            if (result.status != Resource.Status.LOADING) {
                                // Any non-loading status, success or error, takes the same path:
                                // hide the loader, pass the seconds back, and pop.
                                binding.loadingBar.visibility = View.GONE
                                binding.overlayView.visibility = View.GONE
                                session.learningSessionTime = seconds

                                // Update the time display of the session on the previous screen and pop back stack
                                findNavController().apply {
                                    previousBackStackEntry?.savedStateHandle?.set(LEARNING_ROOM_SESSION_TIME, seconds)
                                    popBackStack()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When nested, back handling goes to the parent BaseFragment; otherwise the base
     * implementation runs.
     */
    override fun onBackPressed() {
        (parentFragment as? BaseFragment<*>)?.onBackPressed() ?: super.onBackPressed()
    }
}
