/*
 * A bottom-sheet screen where the user types the current password, a new password and a
 * confirmation, then submits a change request. Pressing the right navigation label checks all
 * three fields and sets each one's error text. Only when every check passes does it call the view
 * model and observe the result. Loading shows a progress dialog, an error shows a toast, and
 * success navigates up. The left label navigates up without submitting. The visibility callback
 * switches the input type of all three fields together.
 */
package com.zenlalin.michelthomasapp.ui.settings.resetpassword

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentResetPasswordBinding
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.MtEditTextView
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseBottomSheetDialogFragment<FragmentResetPasswordBinding>(),
    Navigation.Listener, MtEditTextView.Listener {
    /**
     * Resolved lazily through Koin's viewModel delegate, so the first access must come after the
     * fragment is attached.
     */
    private val userViewModel: ChangePasswordViewModel by viewModel()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResetPasswordBinding =
        FragmentResetPasswordBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two new-password fields start masked with no visibility icon. Only the
        // current-password field is given this fragment as its listener, so that field's events
        // are what reach onPasswordVisibility and onEditTextClicked.
        binding.newPassword.enablePasswordWithoutIcon()
        binding.newPasswordConfirmed.enablePasswordWithoutIcon()
        binding.navigation.listener = this
        binding.currentPassword.listener = this
    }

    override fun onLeftPressedButton() {
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedButton() {
    }

    /**
     * All seven flags are computed before any error text is set, so every field shows its own
     * error in one pass. For example, an empty current password with valid, matching new passwords
     * marks only the current field with incomplete_data, clears the other two and sends nothing.
     */
    override fun onRightPressedLbl() {
        val isCurrentPasswordNotEmpty = binding.currentPassword.isNotEmpty()
        val isCurrentPasswordValid = binding.currentPassword.enablePasswordValidation()
        // A plain text comparison, so two empty fields count as matching; emptiness is reported
        // through the separate isNotEmpty flags.
        val isPasswordsMatch = binding.newPassword.getText() == binding.newPasswordConfirmed.getText()

        val isNewPasswordNotEmpty = binding.newPassword.isNotEmpty()
        val isNewPasswordValid = binding.newPassword.enablePasswordValidation()

        val isPasswordConfirmNotEmpty = binding.newPasswordConfirmed.isNotEmpty()
        val isPasswordConfirmValid = binding.newPasswordConfirmed.enablePasswordValidation()

        if (!isCurrentPasswordNotEmpty) {
            binding.currentPassword.setErrorText(getString(R.string.incomplete_data))
        } else if (!isCurrentPasswordValid) {
            binding.currentPassword.setErrorText(getString(R.string.password_policy))
        } else {
            binding.currentPassword.setErrorText(null)
        }

        if (!isNewPasswordNotEmpty) {
            binding.newPassword.setErrorText(getString(R.string.incomplete_data))
        } else if (!isNewPasswordValid) {
            binding.newPassword.setErrorText(getString(R.string.password_policy))
        } else {
            binding.newPassword.setErrorText(null)
        }

        if (!isPasswordConfirmNotEmpty) {
            binding.newPasswordConfirmed.setErrorText(getString(R.string.incomplete_data))
        } else if (!isPasswordConfirmValid) {
            binding.newPasswordConfirmed.setErrorText(getString(R.string.password_policy))
        } else if (!isPasswordsMatch) {
            binding.newPasswordConfirmed.setErrorText(getString(R.string.password_not_matching))
        } else {
            binding.newPasswordConfirmed.setErrorText(null)
        }
        // All seven conditions must hold; if any one is false, the errors set above are the only
        // feedback.
        if (isCurrentPasswordValid && isPasswordsMatch && isCurrentPasswordNotEmpty &&
            isNewPasswordNotEmpty && isNewPasswordValid && isPasswordConfirmNotEmpty &&
            isPasswordConfirmValid
        ) {
            // Each press that passes validation starts a new observation tied to
            // viewLifecycleOwner. The observation therefore stops when the view is destroyed.
            userViewModel.changePassword(
                binding.currentPassword.getText(),
                binding.newPassword.getText(),
                binding.newPasswordConfirmed.getText(),
            ).observe(
                viewLifecycleOwner
            ) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // getDialog() may return null, so dismissing does nothing when no dialog
                        // was shown.
                        progressDialog.getDialog()?.dismiss()
                        findNavController().navigateUp()
                    }
                    Resource.Status.LOADING -> progressDialog.show(requireContext())
                    Resource.Status.ERROR -> {
                        requireContext().showToast(it.message.toString())
                        progressDialog.getDialog()?.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onEditTextClicked() {
    }

    /**
     * When hidden, the current-password field gets a text-plus-password input type, while the
     * other two go back through enablePasswordWithoutIcon. When visible, all three become plain
     * text.
     */
    override fun onPasswordVisibility(isPasswordVisible: Boolean) {
        if (!isPasswordVisible) {
            binding.currentPassword.setTextInput(InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD)
            binding.newPassword.enablePasswordWithoutIcon()
            binding.newPasswordConfirmed.enablePasswordWithoutIcon()
        } else {
            binding.currentPassword.setTextInput(InputType.TYPE_CLASS_TEXT)
            binding.newPassword.setTextInput(InputType.TYPE_CLASS_TEXT)
            binding.newPasswordConfirmed.setTextInput(InputType.TYPE_CLASS_TEXT)
        }
    }
}
