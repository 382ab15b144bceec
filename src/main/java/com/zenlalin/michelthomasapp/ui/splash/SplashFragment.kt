/*
 * Decides where the app goes after the splash screen. Each onResume tints the status bar, then
 * checks the session. If the user is logged in, it fetches the profile through the view model. A
 * code of 401 clears stored data and the authorization key, then opens login. Any other finished
 * answer starts a purchased-courses fetch and opens home. Logged-out users go to the main feature
 * screen through the nav controller.
 */
package com.zenlalin.michelthomasapp.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentSplashBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor

import timber.log.Timber

class SplashFragment : BaseFragment<FragmentSplashBinding>(),MtComponents {
    private lateinit var auth: FirebaseAuth
    private val splashViewModel by viewModel<SplashViewModel>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = Firebase.auth
    }

    override fun onResume() {
        super.onResume()
        requireActivity().changeStatusBarColor(
            color = ContextCompat.getColor(requireContext(), R.color.splash_screen_color)
        )
        Timber.d("${session.authorizationInterceptorKey} ${session.isLoggedIn}")
        if (session.isLoggedIn) {
            splashViewModel.getProfile().observe(this) {
                // Loading emissions are skipped, so routing happens only after the profile request
                // has finished, whether it succeeded or failed.
                if (it.status != Resource.Status.LOADING)
                    runOnUiThread {
                        // Only code 401 leads to logout; every other code, including failures with
                        // other codes, continues to home.
                        when (it.code) {
                            401 -> {
                                logout()
                            }
                            else -> {
                                // The purchased-courses result is not observed here; navigation to
                                // home follows immediately.
                                splashViewModel.getUserCoursesPurchased()
                                (activity as? MainActivity)?.navigateToHome()
                            }
                        }
                    }
            }
        } else {
            mainFeatureScreenFragment()
        }
    }

    private fun logout() {
        // The key is cleared and login opened only after deleteAll reports a non-loading status,
        // so local data removal finishes first.
        splashViewModel.deleteAll().observe(viewLifecycleOwner) {
            if (it.status != Resource.Status.LOADING) {
                session.authorizationInterceptorKey = null
                (activity as? MainActivity)?.navigateToLogin()
            }
        }
    }

    private fun mainFeatureScreenFragment() {
        findNavController().navigate(R.id.mainFeatureScreenFragment)
    }

    // Back presses are ignored on the splash screen.
    override fun onBackPressed() {}
}
