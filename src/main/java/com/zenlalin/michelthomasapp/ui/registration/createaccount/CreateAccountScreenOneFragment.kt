/*
 * First create-account screen, which collects email and password, each typed twice. Every text
 * change goes to a CreateAccountViewModel shared with the hosting activity. The error strings that
 * view model publishes come back through LiveData observers and are shown on the matching field.
 * The password field's visibility toggle also drives the confirm field, so both are shown the same
 * way. Back presses go to an enclosing BaseFragment when there is one.
 */
package com.zenlalin.michelthomasapp.ui.registration.createaccount

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlalin.michelthomasapp.databinding.FragmentCreateAAccountScreenOneBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.views.MtEditTextView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateAccountScreenOneFragment :
  BaseFragment<FragmentCreateAAccountScreenOneBinding>(),
  MtEditTextView.Listener,
  MtComponents {

  // Shared with the hosting activity so all registration screens use one view model
  private val viewModel: CreateAccountViewModel by sharedViewModel()

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = FragmentCreateAAccountScreenOneBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The confirm field gets password masking without its own toggle icon; its visibility is
    // driven only from onPasswordVisibility.
    binding.confirmPassword.enablePasswordWithoutIcon()

    // Registering here is what makes the password field call onPasswordVisibility and
    // onEditTextClicked on this fragment.
    binding.password.listener = this
    binding.email.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    binding.confirmEmail.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

    binding.email.doAfterChanged { viewModel.onEmailChanged(it) }
    binding.confirmEmail.doAfterChanged { viewModel.onConfirmEmailChanged(it) }
    binding.password.doAfterChanged { viewModel.onPasswordChanged(it) }
    binding.confirmPassword.doAfterChanged { viewModel.onConfirmPasswordChanged(it) }

    // An empty string means no error: it is turned into null so the field clears its error rather
    // than showing blank error text. Observing with viewLifecycleOwner removes these observers
    // when the view is destroyed, so a re-created view does not collect duplicates.
    viewModel.emailError.observe(viewLifecycleOwner) {
      if (it.isEmpty()) {
        binding.email.setErrorText(null)
      } else {
        binding.email.setErrorText(it)
      }
    }

    viewModel.confirmEmailError.observe(viewLifecycleOwner) {
      if (it.isEmpty()) {
        binding.confirmEmail.setErrorText(null)
      } else {
        binding.confirmEmail.setErrorText(it)
      }
    }

    viewModel.passwordError.observe(viewLifecycleOwner) {
      if (it.isEmpty()) {
        binding.password.setErrorText(null)
      } else {
        binding.password.setErrorText(it)
      }
    }

    viewModel.confirmPasswordError.observe(viewLifecycleOwner) {
      if (it.isEmpty()) {
        binding.confirmPassword.setErrorText(null)
      } else {
        binding.confirmPassword.setErrorText(it)
      }
    }
  }

  /**
   * Hidden re-applies the password text variation on the main field and masking on the confirm
   * field. Visible sets plain TYPE_CLASS_TEXT on both.
   */
  override fun onPasswordVisibility(isPasswordVisible: Boolean) {
    if (!isPasswordVisible) {
      binding.password.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
      binding.confirmPassword.enablePasswordWithoutIcon()
    } else {
      binding.password.setTextInput(InputType.TYPE_CLASS_TEXT)
      binding.confirmPassword.setTextInput(InputType.TYPE_CLASS_TEXT)
    }
  }

  override fun onEditTextClicked() {
    // Nothing to do
  }

  /**
   * Inside a BaseFragment parent, the parent handles back; otherwise the default handling in this
   * class is used.
   */
  override fun onBackPressed() {
    (parentFragment as? BaseFragment<*>)?.let {
      it.onBackPressed()
    } ?: super.onBackPressed()
  }

  companion object {
    /**
     * Lets Java callers use CreateAccountScreenOneFragment.newInstance() without going through
     * Companion.
     */
    @JvmStatic
    fun newInstance() = CreateAccountScreenOneFragment()
  }
}
