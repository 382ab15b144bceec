/*
 * Second step of account creation, collecting first name, last name and date of birth. Name edits
 * are pushed to a CreateAccountViewModel shared through Koin's sharedViewModel, and its error
 * LiveData is shown back on each field. The birth date is picked on a separate date picker screen
 * reached through navigation and comes back as an RxBus RegistrationEvent, which fills or clears
 * the field and the dob value. Names are prefilled from the session's temporary user when one
 * exists.
 */
package com.zenlalin.michelthomasapp.ui.registration.createaccount

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zenlalin.michelthomasapp.databinding.FragmentCreateAccountScreenTwoBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.formatStringDate
import com.zenlalin.michelthomasapp.utils.toDate
import com.zenlalin.michelthomasapp.views.MtEditTextView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateAccountScreenTwoFragment : BaseFragment<FragmentCreateAccountScreenTwoBinding>(), MtEditTextView.Listener, MtComponents {

    val viewModel by sharedViewModel<CreateAccountViewModel>()
    /**
     * Unformatted birth date from the last RegistrationEvent; null until one arrives or after it
     * is cleared.
     */
    private var dob: String? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCreateAccountScreenTwoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dateOfBirth.listener = this

        // A non-null dob is applied first and clearBirthday is checked after it, so an event
        // carrying both leaves the field empty and dob null.
        setRxDisposable(RxBus.listen(RxBusEvent.RegistrationEvent::class.java).subscribe { registration ->
            registration.dob?.let {
                dob = registration.dob
                binding.dateOfBirth.setText(it.formatStringDate())
            }

            if (registration.clearBirthday) {
                dob = null
                binding.dateOfBirth.setText("")
            }
        })

        binding.firstName.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        binding.lastName.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)

        binding.firstName.doAfterChanged {
            viewModel.onFirstNameChanged(it)
        }

        binding.lastName.doAfterChanged {
            viewModel.onLastNameNameChanged(it)
        }

        viewModel.firstNameError.observe(viewLifecycleOwner) {
            it.let {
                // An empty error string means the name is valid, so null is passed to clear the
                // error display.
                if (it.isEmpty()) {
                    binding.firstName.setErrorText(null)
                } else {
                    binding.firstName.setErrorText(it)
                }
            }
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) {
            it.let {
                if (it.isEmpty()) {
                    binding.lastName.setErrorText(null)
                } else {
                    binding.lastName.setErrorText(it)
                }
            }
        }

        // Missing names become empty strings, so the field text is always set while a temporary
        // user exists.
        session.tmpUser?.let {user ->
            binding.firstName.setText(user.firstName.orEmpty())
            binding.lastName.setText(user.lastName.orEmpty())
        }
    }

    /**
     * When nested in another BaseFragment, back handling goes to that parent; otherwise the base
     * behaviour runs.
     */
    override fun onBackPressed() {
        (parentFragment as? BaseFragment<*>)?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onEditTextClicked() {
        // The current date, or null, is handed to the picker as its starting value.
        val dobDate = dob?.toDate()
        findNavController().navigate(
            CreateAccountFragmentDirections.actionGlobalToDatePickerFragment(dobDate)
        )
    }

    /**
     * Nothing is done here when password visibility changes.
     */
    override fun onPasswordVisibility(isPasswordVisible: Boolean) { }

    companion object {
        @JvmStatic
        fun newInstance(): CreateAccountScreenTwoFragment {
            return CreateAccountScreenTwoFragment()
        }
    }
}
