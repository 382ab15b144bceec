/*
 * Lets the user ask for a password reset by email. It checks the typed address on the field itself
 * and makes no request when the check fails. A valid address is wrapped in ForgetPassword and
 * passed to the view model, which returns observable Resource updates tied to the view's
 * lifecycle. LOADING shows a spinner and a covering overlay. SUCCESS with data moves to the
 * confirmation screen. ERROR hides the spinner and shows the message on the email field. The
 * left-side navigation actions go back up the stack.
 */
package com.zenlalin.michelthomasapp.ui.registration.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentForgetPasswordBinding
import com.zenlalin.michelthomasapp.models.ForgetPassword
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPasswordFragment :
    BaseFragment<FragmentForgetPasswordBinding>(),
    Navigation.Listener {

    /**
     * Koin resolves the view model lazily on first access, with its scope tied to this fragment.
     */
    val viewModel by viewModel<ForgetPasswordViewModel>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgetPasswordBinding {
        return FragmentForgetPasswordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(ContextCompat.getColor(requireContext(), R.color.mt_light_purple), true)

        with(binding) {
            navigation.listener = this@ForgetPasswordFragment

            sendButton.setOnClickListener {
                // enableEmailValidation decides the branch: true sends the request, false only
                // shows the local error.
                if (email.enableEmailValidation()) {
                    // Each tap starts a new request and adds a new observer. Using
                    // viewLifecycleOwner removes that observer when the view is destroyed.
                    viewModel.forgetPassword(ForgetPassword(email.getText()))
                        .observe(viewLifecycleOwner) {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    // Success changes the screen only if data is present and the
                                    // fragment is still attached, so navigation never runs from a
                                    // detached fragment.
                                    if (it.data != null && isAdded && activity != null) {
                                        findNavController().navigate(ForgetPasswordFragmentDirections.actionForgetPasswordFragmentToForgetConfirmationFragment())
                                        // The spinner and overlay are hidden only after the
                                        // navigate call is made.
                                        loadingBar.visibility = View.GONE
                                        overlayView.visibility = View.GONE
                                    }
                                }

                                Resource.Status.ERROR -> {
                                    // Hiding the overlay lets the user edit the field and tap send
                                    // again.
                                    loadingBar.visibility = View.GONE
                                    overlayView.visibility = View.GONE
                                    email.setErrorText(it.message.toString())
                                }

                                // The overlay is shown along with the spinner while the request
                                // runs.
                                Resource.Status.LOADING -> {
                                    loadingBar.visibility = View.VISIBLE
                                    overlayView.visibility = View.VISIBLE
                                }

                                else -> {}
                            }
                        }
                    // This runs right after observing starts, clearing any error left from an
                    // earlier attempt.
                    email.setErrorText(null)
                } else {
                    // An invalid address shows the email_error string and sends nothing.
                    email.setErrorText(getString(R.string.email_error))
                }
            }
        }
    }

    /**
     * Both left-side callbacks pop back up the stack.
     */
    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    /**
     * Right-side taps do nothing here.
     */
    override fun onRightPressedButton() {}
    override fun onRightPressedLbl() {}
}
