/*
 * Shows the screen that follows an accepted password-reset request, with no form or network work
 * of its own. It inflates its view binding, tints the status bar light purple, and registers
 * itself as the listener of the layout's navigation bar. The left button and the left label both
 * pop back up the navigation stack. Right-side taps do nothing.
 */
package com.zenlalin.michelthomasapp.ui.registration.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentForgetPasswordConfirmationBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation

class ForgetPasswordConfirmationFragment : BaseFragment<FragmentForgetPasswordConfirmationBinding>(), Navigation.Listener {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgetPasswordConfirmationBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery, which adds
        // it to the container itself.
        return FragmentForgetPasswordConfirmationBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.mt_light_purple), true)

        with(binding) {
            // The listener is set here because the binding, and so the navigation bar, exists only
            // once the view has been created.
            navigation.listener = this@ForgetPasswordConfirmationFragment
        }
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    /**
     * Both right-side callbacks must exist to satisfy Navigation.Listener, but they take no action
     * on this screen.
     */
    override fun onRightPressedButton() {}
    override fun onRightPressedLbl() {}

}
