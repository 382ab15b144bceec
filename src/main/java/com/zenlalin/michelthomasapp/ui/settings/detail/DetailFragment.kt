/*
 * Shows the signed-in user's profile for editing and lets the user delete the account. refresh
 * loads the profile through DetailViewModel, stores it in user and shows its values as field
 * hints. The text watchers and the RxBus date-of-birth event then write edits directly into that
 * same User object. The right navigation label saves the object through updateProfile, and the
 * delete button passes through a confirmation dialog to DeleteAccountViewModel. Edits made before
 * the profile arrives are lost, because every write goes through the nullable user.
 */
package com.zenlalin.michelthomasapp.ui.settings.detail

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentDetailBinding
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.settings.DeleteAccountViewModel
import com.zenlalin.michelthomasapp.utils.dayToDate
import com.zenlalin.michelthomasapp.utils.formatStringDate
import com.zenlalin.michelthomasapp.utils.isEmailValid
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Registered as the navigation bar's listener in onViewCreated, so the bar's left and right
 * buttons and labels call the four callbacks below.
 */
class DetailFragment : BaseFragment<FragmentDetailBinding>(), Navigation.Listener {

    private val viewModel: DetailViewModel by viewModel()
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModel()
    /**
     * Stays null until a profile load succeeds. The edit handlers change this instance in place,
     * so it holds the pending changes that onRightPressedLbl sends.
     */
    var user: User? = null
    /**
     * The email as loaded. After a successful save it is compared with the edited email to decide
     * whether to show the email-updated dialog.
     */
    private var currentEmail: String? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDetailBinding {
        return FragmentDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.listener = this

        binding.edtFirstName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.edtLastName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.edtUserName.inputType = InputType.TYPE_CLASS_TEXT
        binding.edtEmail.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // The date field cannot be typed into. A tap opens the date picker, seeded from the
        // field's text or, when that is empty, from the hint that refresh set from the profile.
        binding.edtDob.setEditable(false)
        binding.edtDob.setOnClickListener {
            val dob = binding.edtDob.text.takeIf { text -> text.isNotEmpty() } ?: binding.edtDob.hint
            val dateOfBirth = dob.toString().dayToDate()
            // Navigation only runs while the fragment is still attached to an activity.
            if (isAdded && activity != null) {
                val action = DetailFragmentDirections.actionDetailFragmentToDatePickerFragment(
                    date = dateOfBirth
                )
                findNavController().navigate(action)
            }
        }
        // The password row cannot be typed into either; a tap opens the reset-password screen
        // instead.
        binding.edtPassword.setEditable(false)
        binding.edtPassword.hint = getString(R.string.password_hint)
        binding.edtPassword.setOnClickListener {
            if (isAdded && activity != null) {
                val action = DetailFragmentDirections.actionDetailFragmentToResetPasswordFragment()
                findNavController().navigate(action)
            }
        }

        // Each text field copies its text into user, and clearing a field stores null rather than
        // an empty string. The save label is shown whenever a profile is loaded, even if the value
        // did not change.
        binding.edtUserName.doAfterTextChanged {
            user?.username = it?.toString()?.takeIf { text -> text.isNotEmpty() }
            binding.navigation.setRightTextLblVisibility(user != null)
        }

        binding.edtFirstName.doAfterTextChanged {
            user?.firstName = it?.toString()?.takeIf { text -> text.isNotEmpty() }
            binding.navigation.setRightTextLblVisibility(user != null)
        }

        binding.edtLastName.doAfterTextChanged {
            user?.lastName = it?.toString()?.takeIf { text -> text.isNotEmpty() }
            binding.navigation.setRightTextLblVisibility(user != null)
        }

        binding.edtEmail.doAfterTextChanged {
            user?.email = it?.toString()?.takeIf { text -> text.isNotEmpty() }
            binding.navigation.setRightTextLblVisibility(user != null)
        }
        // The delete runs only from the dialog's positive button. Its result is observed on
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        binding.deleteAccount.setOnClickListener {
            MTDialog.show(
                activity = requireActivity(),
                title = getString(R.string.delete_account),
                message = getString(R.string.msg_delete_account),
                positiveButtonTitle = getString(R.string.delete_account),
                negativeButtonTitle = getString(R.string.cancel),
                positiveButtonClickListener = {
                    deleteAccountViewModel.deleteAll(deleteProfile = true).observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            // The local session is cleared and Firebase is signed out before the
                            // app switches to login. The cast is optional, so the login navigation
                            // is skipped if the host is not MainActivity.
                            Resource.Status.SUCCESS -> {
                                session.clearSession()
                                Firebase.auth.signOut()
                                progressDialog.getDialog()?.dismiss()
                                val activity = activity as? MainActivity
                                activity?.navigateToLogin()
                            }
                            Resource.Status.ERROR -> {
                                progressDialog.getDialog()?.dismiss()
                                requireContext().showToast(resource.message.toString())
                            }
                            // LOADING opens the progress dialog, and SUCCESS or ERROR dismiss it.
                            Resource.Status.LOADING -> {
                                progressDialog.show(requireContext())
                            }
                        }
                    }
                }
            )
        }

        // Receives the date chosen in the picker, and events without a dob are ignored. The
        // subscription is passed to setRxDisposable on the base fragment.
        setRxDisposable(RxBus.listen(RxBusEvent.RegistrationEvent::class.java).subscribe { event ->
            if (event.dob != null) {
                user?.dateOfBirth = event.dob
                user?.dateOfBirth?.let { dateOfBirth ->
                    binding.edtDob.setText(dateOfBirth.formatStringDate())
                }
                binding.navigation.setRightTextLblVisibility(user != null)
            }
        })

        refresh()
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    /**
     * The right button has no action on this screen.
     */
    override fun onRightPressedButton() {

    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onRightPressedLbl() {
        val updateUser = user
        if (updateUser != null) {
            val email = updateUser.email
            // The email is checked only when it is set. A null email, for example from a cleared
            // field, skips the check; otherwise an invalid email shows an error dialog and nothing
            // is sent.
            if (email == null || email.isEmailValid()) {
                // The loading bar and overlay stay visible until the result is SUCCESS or ERROR.
                binding.loadingBar.visibility = View.VISIBLE
                binding.overlayView.visibility = View.VISIBLE
                val updateData = viewModel.updateProfile(updateUser)
                updateData.observe(viewLifecycleOwner) { res ->
                    if (res.status == Resource.Status.SUCCESS) {
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                        if (updateUser.email != currentEmail) {
                            val dialog = MTDialog.show(
                                activity = requireActivity(),
                                title = getString(R.string.successful),
                                message = getString(R.string.msg_email_updated)
                            )
                            dialog.setOnDismissListener {
                                findNavController().navigateUp()
                            }
                        } else {
                            findNavController().navigateUp()
                        }
                    } else if (res.status == Resource.Status.ERROR) {
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                        MTDialog.show(
                            activity = requireActivity(),
                            title = getString(R.string.oops),
                            message = res.message.orEmpty()
                        )
                    }
                }
            } else {
                MTDialog.show(
                    activity = requireActivity(),
                    title = getString(R.string.oops),
                    message = getString(R.string.email_error)
                )
            }
        }
    }

    private fun refresh() {
        // Statuses other than SUCCESS are ignored here. Exceptions thrown while filling the fields
        // are printed and swallowed, so the screen stays open with empty hints.
        val userData = viewModel.getProfile()
        userData.observe(viewLifecycleOwner) { res ->
            try {
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // Set before the null check, so a success result without data sets
                        // currentEmail to null.
                        currentEmail = res.data?.email
                        Timber.d("User : $res")
                        if (res.data != null) {
                            this.user = res.data
                            // The loaded values are shown as hints, not text, so the fields start
                            // empty and only typed values overwrite the user's fields.
                            binding.edtUserName.hint = res.data.username ?: ""
                            binding.edtFirstName.hint = res.data.firstName ?: ""
                            binding.edtLastName.hint = res.data.lastName ?: ""
                            binding.edtEmail.hint = res.data.email ?: ""
                            // The email can be edited only when the profile has no Firebase user
                            // id.
                            binding.edtEmail.setEditable(res.data.firebaseUserId.isNullOrEmpty())
                            // The password row is shown only for accounts without a Firebase user id
                            binding.edtPassword.visibility = if (res.data.firebaseUserId.isNullOrEmpty()) View.VISIBLE else View.GONE
                            binding.edtDob.hint = res.data.dateOfBirth.toString().formatStringDate()
                        }
                    }
                    else -> {

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
