/*
 * Shows an onboarding screen that tints the status bar on view creation and, every time it
 * resumes, publishes an RxBus event that enables the Next button and sets the left and right
 * button labels. Back presses go to the parent fragment when that parent is a BaseFragment.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.four

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentGoalQuestionFourBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent

class GoalQuestionFourFragment : BaseFragment<FragmentGoalQuestionFourBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoalQuestionFourBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentGoalQuestionFourBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_light_purple),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // Publishing on every resume, not once, resends this page's button state each time the
        // fragment returns to the foreground.
        RxBus.publish(
            RxBusEvent.BottomButtonVisibility(
                isNextEnabled = true,
                leftButtonText = getString(R.string.do_it_later),
                rightButtonText = getString(R.string.set_reminders)
            )
        )
    }

    /**
     * The safe cast gives null when there is no parent or the parent is not a BaseFragment, and
     * only then does this fragment's own handling run.
     */
    override fun onBackPressed() {
        (parentFragment as? BaseFragment<*>)?.onBackPressed() ?: super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GoalQuestionFourFragment().apply {
            // Gives the fragment a non-null but empty arguments bundle.
            arguments = Bundle()
        }
    }
}
