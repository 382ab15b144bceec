/*
 * Shows a week picker (1 to 10) for how many times per week the user wants to study, and keeps the
 * choice in session.noOfTimePerWeekPref as it changes. The userNavigatedFromSettings argument
 * picks one of two layouts: the onboarding one with the shared bottom buttons, or a settings one
 * with the Navigation bar and a white status bar. A right press on the Navigation bar loads the
 * current user and copies the stored choice into studyPerWeek. It then saves the profile through
 * the view model and returns to the previous screen once the save is no longer loading.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalQuestionTwoBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.viewModel

class GoalQuestionTwoFragment : BaseFragment<FragmentGoalQuestionTwoBinding>(),
  Navigation.Listener, MtComponents {

  private val viewModel: GoalQuestionTwoViewModel by viewModel()

  /**
   * Read lazily from the fragment arguments; a missing bundle or key gives false, which is the
   * onboarding case.
   */
  private val userNavigatedFromSettings: Boolean by lazy {
    arguments?.getBoolean("userNavigatedFromSettings") ?: false
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):
      FragmentGoalQuestionTwoBinding {
    return FragmentGoalQuestionTwoBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().changeStatusBarColor(
      ContextCompat.getColor(requireContext(), R.color.mt_light_purple), true
    )
    binding.weekPicker.apply {
      minValue = 1
      maxValue = 10
      // A stored 0 is treated as no choice yet, so the picker starts at 1; a stored 4 starts at 4.
      value = if (session.noOfTimePerWeekPref == 0) 1 else session.noOfTimePerWeekPref
    }
    try {
      binding.navigation.visibility = if (userNavigatedFromSettings) View.VISIBLE else View.GONE
    } catch (e: Exception) {
      binding.navigation.visibility = View.GONE
    }
    binding.navigation.listener = this
    binding.weekPicker.setOnValueChangedListener { _, _, newVal ->
      session.noOfTimePerWeekPref = newVal
    }
    // Writes the shown value back so the session holds the picker's value even if the user never
    // turns it; for example, a stored 0 becomes 1 before Next is pressed.
    session.noOfTimePerWeekPref = binding.weekPicker.value
    // Runs after the purple status bar call above, so the settings layout ends up with the white
    // status bar.
    if (userNavigatedFromSettings) {
      binding.bottomButtonLayouts.root.visibility = View.GONE
      requireActivity().changeStatusBarColor(
        ContextCompat.getColor(requireContext(), R.color.mt_white), true
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Published on every resume, so the shared bottom buttons show Back and Next again when the
    // user returns to this screen.
    RxBus.publish(
      RxBusEvent.BottomButtonVisibility(
        true,
        getString(R.string.back),
        getString(R.string.next)
      )
    )
  }

  override fun onLeftPressedLbl() {
    findNavController().navigateUp()
  }

  override fun onRightPressedLbl() {
    // Read before the asynchronous user lookup, so the value sent is the one chosen at the moment
    // of the press.
    val selectedTimes = session.noOfTimePerWeekPref
    viewModel.getCurrentUser {
      // Switches to the UI thread before touching views; a null user or a detached activity drops
      // the press without saving.
      activity?.runOnUiThread {
        if (it != null) {
          it.studyPerWeek = selectedTimes
          updateProfile(it)
        }
      }
    }
  }

  fun updateProfile(user: User) {
    binding.loadingBar.visibility = View.VISIBLE
    binding.overlayView.visibility = View.VISIBLE
    // The overlay and loading bar stay up while the status is LOADING; any other status, success
    // or error alike, hides them and navigates up.
    viewModel.updateProfile(user).observe(viewLifecycleOwner) {
      when (it.status) {
        Resource.Status.LOADING -> {
        }
        else -> {
          binding.loadingBar.visibility = View.GONE
          binding.overlayView.visibility = View.GONE
          findNavController().navigateUp()
        }
      }
    }
  }

  override fun onBackPressed() {
    // When this fragment is nested inside another BaseFragment, back handling goes to the parent
    // instead.
    if (parentFragment is BaseFragment<*>) {
      (parentFragment as BaseFragment<*>).onBackPressed()
    } else super.onBackPressed()
  }

  override fun onLeftPressedButton() {

  }

  override fun onRightPressedButton() {

  }

  companion object {
    @JvmStatic
    fun newInstance() = GoalQuestionTwoFragment()
  }

}
