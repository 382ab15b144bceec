/*
 * Builds the settings screen, where each row either opens another in-app screen or opens an in-app
 * browser screen with a fixed page and a localized title. The rate row opens the store listing for
 * this package. The logout row runs a two-stage chain: the server logout from SettingsViewModel
 * comes first, then the local data deletion from DeleteAccountViewModel. After that, the app
 * cancels background work, clears the session, signs out of Firebase and goes to login. A loading
 * bar and overlay stay visible from the first LOADING state until the chain ends in success or
 * error.
 */
package com.zenlalin.michelthomasapp.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentSettingsBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), Navigation.Listener, MtComponents {
    /**
     * Koin-provided view model used only for the logout call.
     */
    private val viewModel by viewModel<SettingsViewModel>()
    /**
     * Used only for deleteAll, which runs after the server logout has succeeded.
     */
    private val deleteViewModel by viewModel<DeleteAccountViewModel>()

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the white status bar is applied again when the user
        // comes back from a screen that changed it.
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_white),
            true
        )
        // Makes this fragment receive the navigation bar presses handled by the Listener overrides
        // below.
        binding.navigation.listener = this

        binding.settingMyProfile.setOnClickListener {
            // Ignores the tap if the fragment is no longer attached to an activity, so no
            // navigation is attempted from a detached fragment.
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections
                        .actionSettingsFragmentToDetailFragment()
                )
            }
        }
        binding.settingPreferences.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections
                        .actionSettingsFragmentToPreferenceFragment()
                )
            }
        }
        // Goes to the same language choice destination as the buy-course row, but passes false as
        // the second argument. The buy-course row leaves that argument at its generated default.
        binding.settingMyLanguage.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections
                        .actionSettingsFragmentToLanguageChoiceFragment(true, false)
                )
            }
        }
        binding.settingBuyNewCourse.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections
                        .actionSettingsFragmentToLanguageChoiceFragment(true)
                )
            }
        }
        binding.settingMyGoals.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections
                        .actionSettingsFragmentToGoalPreferenceFragment()
                )
            }
        }
        // Browser rows pass the page address and a string resource that is used as the screen
        // title.
        binding.settingAboutMT.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections.actionGlobalBrowserFragment(
                        "https://www.language-course.example/how-it-works/",
                        getString(R.string.about_michel_thomas)
                    )
                )
            }
        }
        binding.settingPrivacy.setOnClickListener {
            findNavController().navigate(
                directions = SettingsFragmentDirections.actionGlobalBrowserFragment(
                    "https://www.publisher.example/privacy-notice/",
                    getString(R.string.privacy_policy)
                )
            )
        }
        binding.settingTermCondition.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections.actionGlobalBrowserFragment(
                        "https://www.language-course.example/app-terms-and-conditions/",
                        getString(R.string.terms_and_conditions)
                    )
                )
            }
        }
        binding.settingFAQs.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToFaqListFragment()
                )
            }
        }
        binding.settingSubmitQuestion.setOnClickListener {
            if (isAdded && activity != null) {
                findNavController().navigate(
                    directions = SettingsFragmentDirections.actionGlobalBrowserFragment(
                        "https://www.language-course.example/faqs/#contact-content",
                        getString(R.string.submit_a_question),
                    )
                )
            }
        }
        binding.settingRateApp.setOnClickListener {
            openRateAppScreen()
        }
        binding.settingLogout.setOnClickListener {
            // Each tap starts a new logout call and adds a new observer. The observer is tied to
            // the view lifecycle, so it stops receiving results once the view is destroyed.
            viewModel.logout().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The overlay is shown together with the loading bar and stays up until
                        // one of the branches below hides both.
                        binding.loadingBar.visibility = View.VISIBLE
                        binding.overlayView.visibility = View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        // Local data is deleted only after the server confirms logout. If the
                        // server logout fails, the data on the device is kept.
                        runOnUiThread {
                            deleteViewModel.deleteAll()
                                .observe(viewLifecycleOwner) { result ->
                                    when (result.status) {
                                        Resource.Status.LOADING -> {
                                        }

                                        Resource.Status.SUCCESS -> {
                                            // Teardown order: cancel all WorkManager work, clear
                                            // the stored session, sign out of Firebase Auth, and
                                            // delete the messaging token so this install stops
                                            // receiving pushes. Navigation to login does not wait
                                            // for the token deletion to finish.
                                            WorkManager.getInstance(requireContext())
                                                .cancelAllWork()
                                            session.clearSession()
                                            Firebase.auth.signOut()
                                            FirebaseMessaging.getInstance().deleteToken()
                                                .addOnSuccessListener {
                                                }
                                            (activity as? MainActivity)?.navigateToLogin()
                                            binding.loadingBar.visibility = View.GONE
                                            binding.overlayView.visibility = View.GONE
                                            FirebaseAnalyticsUtil.logEvent(FirebaseEvent.SignOut)
                                        }

                                        Resource.Status.ERROR -> {
                                            // Auth and server errors still sign the user out locally
                                            if (result.code == 403 || result.code == 401 || result.code == 500) {
                                                WorkManager.getInstance(requireContext())
                                                    .cancelAllWork()
                                                session.clearSession()
                                                Firebase.auth.signOut()
                                                (activity as? MainActivity)?.navigateToLogin()
                                                binding.loadingBar.visibility = View.GONE
                                                binding.overlayView.visibility = View.GONE
                                                FirebaseAnalyticsUtil.logEvent(FirebaseEvent.SignOut)
                                            } else {
                                                // Only the overlay and loading bar are reset, and
                                                // the user stays on this screen with the error
                                                // shown.
                                                binding.loadingBar.visibility = View.GONE
                                                binding.overlayView.visibility = View.GONE
                                                // A null message is passed on as an empty string.
                                                showError(result.message ?: "")
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    // If the server logout itself fails, no local data is deleted and the user
                    // stays signed in.
                    Resource.Status.ERROR -> {
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                        showError(it.message ?: "")
                    }
                }
            }
        }

        // The label is the app name followed by a fixed literal suffix, not a value read from the
        // installed package. The suffix therefore has to be edited by hand when the build changes.
        binding.tvVersion.text = getString(R.string.app_name) + " v1.4.2(205)"
    }

    /**
     * Both the left button and the left label pop this screen off the navigation back stack.
     */
    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    /**
     * Required by Navigation.Listener; the right-side controls have no action on this screen.
     */
    override fun onRightPressedButton() {
    }

    override fun onRightPressedLbl() {
    }

    /**
     * Tries the market scheme first so the store app opens directly. If no activity can handle
     * that scheme, it falls back to the web listing, which a browser can open.
     */
    private fun openRateAppScreen() {
        val uri =
            Uri.parse("market://details?id=com.zenlalin.michelthomasapp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the history once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as its own entry in recents instead of
        // inside this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback intent uses the same package id but carries none of the flags above.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.zenlalin.michelthomasapp")
                )
            )
        }
    }
}
