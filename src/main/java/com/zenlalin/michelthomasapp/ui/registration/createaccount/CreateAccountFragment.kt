/*
 * Runs a two-step sign-up in a ViewPager2 that the user cannot swipe. Page 0 takes email and
 * password, page 1 takes first and last name, and the next button checks the current page and the
 * terms checkbox before moving on or registering. Registration is a Resource stream whose LOADING,
 * ERROR and SUCCESS states show or hide a loading bar and an overlay. On success the user goes
 * into the session, and any saved purchase receipts are verified through Billing before the app
 * goes home. When session.tmpUser is set, the pager is sent to page 1 after layout and on each
 * resume, and back leaves the screen instead of paging back.
 */
package com.zenlalin.michelthomasapp.ui.registration.createaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.databinding.FragmentCreateAccountBinding
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.MTDialog
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.views.Navigation

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class CreateAccountFragment :
    BaseFragment<FragmentCreateAccountBinding>(), Navigation.Listener, MtComponents {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the same instance outlives this
     * fragment's view.
     */
    val viewModel: CreateAccountViewModel by sharedViewModel()
    /**
     * Built on first access, which happens in onCreate; requireContext throws if this is read
     * before the fragment is attached.
     */
    private val billing by lazy { requireContext().let { Billing(it) } }
    /**
     * Each read builds a new adapter; onViewCreated reads it once.
     */
    val adapter get() = CreateAccountAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connecting before any view exists starts the billing connection well before onSuccess
        // passes billing to verify.
        billing.connect()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCreateAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.mt_light_purple),
            true
        )

        binding.navigation.listener = this
        // With swiping off, pages change only through the next button, onBackPressed and the
        // tmpUser jumps.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter

        // The message's format argument is the opening anchor tag; the link label and closing tag
        // are appended, and the whole string is parsed as HTML so the checkbox text holds a link.
        val link = getString(
            R.string.msg_accept_term_condition,
            "<a href=\"https://www.languagecourse.example/app-terms-and-conditions/\">"
        ) + getString(R.string.terms_and_conditions) + "</a>."
        val htmlString = HtmlCompat.fromHtml(link, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.termsCheckBox.setText(htmlString)

        // Each page change recomputes the progress bar and the button and checkbox state from
        // currentItem.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateProgressBar()
                onPageChanged()
            }
        })

        binding.signInTextView.setOnClickListener {
            // A late click after the fragment is detached would make findNavController fail, so it
            // is ignored.
            if (isAdded && activity != null) {
                val action =
                    CreateAccountFragmentDirections.actionCreateAccountFragmentToMtSignInFragment()
                findNavController().navigate(action)
            }
        }

        binding.privacyTextView.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.bookpublisher.example/privacy-notice/")
            )
            startActivity(browserIntent)
        }

        binding.nextButton.setOnClickListener {
            // Because of &&, validateTermCheckBox runs only when the view model check passes, so
            // the checkbox error mark is left as it was when the fields fail.
            if (binding.pager.currentItem == 0) {
                if (viewModel.validateEmailAndPassword() && validateTermCheckBox())
                    binding.pager.setCurrentItem(1, true)

            } else {
                if (viewModel.validateFirstNameAndLastName() && validateTermCheckBox())
                    register()
            }
        }

        // post waits until the pager is laid out with its adapter, then jumps to page 1 without
        // animation.
        if (session.tmpUser != null)
            binding.pager.post {
                binding.pager.setCurrentItem(1, false)
            }
    }

    /**
     * Returns whether the box is checked and sets or clears its error mark to match.
     */
    private fun validateTermCheckBox(): Boolean {
        return if (binding.termsCheckBox.isChecked()) {
            binding.termsCheckBox.checkBoxError(false)
            true
        } else {
            binding.termsCheckBox.checkBoxError(true)
            false
        }
    }

    private fun register() {
        // The marketing opt-in goes with the request; the observer is tied to viewLifecycleOwner,
        // so it stops when the view is destroyed.
        viewModel.register(binding.marketingCheckBox.isChecked()).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    errorMessage(it)
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                }

                Resource.Status.SUCCESS -> {
                    // SUCCESS with null data does nothing, so the loading bar and overlay stay
                    // visible.
                    it.data?.let { user ->
                        onSuccess(it, user)
                    }
                }

                Resource.Status.LOADING -> {
                    Timber.d("firebaseAuthRegister loading")
                    // The stored authorization interceptor key is cleared as soon as registration
                    // reports loading, before any result arrives.
                    session.authorizationInterceptorKey = null
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.overlayView.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    private fun errorMessage(response: Resource<User>) {
        Timber.d("firebaseAuthRegister ${response.message}")
        MTDialog.show(
            requireActivity(),
            getString(R.string.oops),
            response.message ?: ""
        )
        binding.loadingBar.visibility = View.GONE
        binding.overlayView.visibility = View.GONE
    }

    private fun onSuccess(response: Resource<User>, user: User) {
        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.AccountCreation)
        Timber.d("firebaseAuthRegister success ${response.data}")
        // response.data is the same object as user here, so this block always runs.
        response.data?.let {
            session.profileData = user
            runOnUiThread {
                // An empty receipt list makes takeIf return null, and the elvis branch goes home
                // at once without hiding the loader. Otherwise each receipt is wrapped in
                // GoogleReceipts and verified, and the app goes home on the first status that is
                // not LOADING, whether it is success or error.
                session.purchasedReceipts.takeIf { it.isNotEmpty() }?.run {
                    viewModel.verify(this.map { GoogleReceipts(it) }, billing)
                        .observe(viewLifecycleOwner) {
                            runOnUiThread {
                                if (it.status != Resource.Status.LOADING) {
                                    activity?.runOnUiThread {
                                        (activity as? MainActivity)?.navigateToHome()
                                        binding.loadingBar.visibility = View.GONE
                                        binding.overlayView.visibility = View.GONE
                                    }
                                }
                            }
                        }
                } ?: (activity as? MainActivity)?.navigateToHome()
            }
        }
    }

    override fun onBackPressed() {
        // When tmpUser is set, back always navigates up, even from page 1.
        if (binding.pager.currentItem != 0 && session.tmpUser == null) {
            if (binding.pager.currentItem > 0)
                binding.pager.setCurrentItem(binding.pager.currentItem - 1, false)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The 100 ms delay runs on every resume; with a tmpUser it moves to page 1 with animation.
        binding.pager.postDelayed({
            if (session.tmpUser != null)
                binding.pager.setCurrentItem(1, true)
        }, 100)


    }

    private fun updateProgressBar() {
        // Two pages give 50% steps: currentItem 0 gives 50.0 and 1 gives 100.0.
        val d = 50.0 * (binding.pager.currentItem + 1)
        binding.roundedCornerProgressBar.setProgressPercentage(d, true)
    }

    /**
     * validateTermCheckBox still runs on page 1 and reads the box as it was left on page 0, even
     * while the box is hidden.
     */
    private fun onPageChanged() {
        if (binding.pager.currentItem == 0) {
            binding.nextButton.text = getString(R.string.next)
            binding.termsCheckBox.visibility = View.VISIBLE
            binding.marketingCheckBox.visibility = View.VISIBLE
            binding.signInTextView.visibility = View.VISIBLE
        } else {
            binding.nextButton.text = getString(R.string.create_account)
            // A fresh sign-up hides the checkboxes and sign-in link on page 1, but a tmpUser flow
            // keeps them visible.
            if (session.tmpUser == null) {
                binding.termsCheckBox.visibility = View.GONE
                binding.marketingCheckBox.visibility = View.GONE
                binding.signInTextView.visibility = View.GONE
            } else {
                binding.termsCheckBox.visibility = View.VISIBLE
                binding.marketingCheckBox.visibility = View.VISIBLE
                binding.signInTextView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Both left-side navigation controls act as back; the right-side ones do nothing.
     */
    override fun onLeftPressedLbl() {
        onBackPressed()
    }

    override fun onRightPressedLbl() {
        //Do nothing
    }

    override fun onLeftPressedButton() {
        onBackPressed()
    }

    override fun onRightPressedButton() {
        //Do nothing
    }

    /**
     * The pager has exactly two pages; any position other than 0 gets screen two.
     */
    inner class CreateAccountAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) CreateAccountScreenOneFragment() else CreateAccountScreenTwoFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

}
