/*
 * Signs a user in by email and password, Facebook or Google, then checks their purchases and opens
 * the home screen. Each route ends in a view-model login whose profile data goes into
 * session.profileData, followed by userCoursePurchaseHistory. That method verifies any stored
 * receipts through Billing, then fetches purchased courses and calls MainActivity.navigateToHome.
 * When the server login fails for Facebook (any error) or Google (only code 404), a tmpUser is
 * built in session and the app navigates to language choice to create an account. Billing, the
 * Google helper and the Facebook callback are all set up in onCreate, before any button exists to
 * use them.
 */
package com.zenlalin.michelthomasapp.ui.registration.signin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.databinding.FragmentMtSignInBinding
import com.zenlalin.michelthomasapp.models.AuthDetails
import com.zenlalin.michelthomasapp.models.Device
import com.zenlalin.michelthomasapp.models.GoogleReceipts
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.registration.login.MtLoginMainFragment
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.GoogleGmail
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.firstName
import com.zenlalin.michelthomasapp.utils.lastName
import com.zenlalin.michelthomasapp.utils.showToast
import com.zenlalin.michelthomasapp.views.MtEditTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements GoogleGmail.Listener to receive Google results through googleOnSuccess, googleOnError
 * and googleOnCancel. Implements MtEditTextView.Listener so the password field can report
 * visibility toggles to onPasswordVisibility.
 */
class MtSignInFragment :
    BaseFragment<FragmentMtSignInBinding>(),
    GoogleGmail.Listener, MtEditTextView.Listener {

    companion object {
        private const val TAG = "MtSignInFragment"
    }

    /**
     * Provided by Koin. Every call used here returns LiveData of Resource, and each is observed
     * with viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    val viewModel: MtSignInViewModel by viewModel()
    /**
     * Assigned in onCreate, so the Google button handler set up later in onViewCreated can rely on
     * it being initialised.
     */
    private lateinit var googleGmail: GoogleGmail
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    /**
     * The same instance must be used by registerCallback, logInWithReadPermissions and
     * onActivityResult. Otherwise the Facebook result never reaches the registered callback.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }
    /**
     * Lazy because requireContext only works once the fragment is attached. Its first access is
     * billing.connect() in onCreate.
     */
    private val billing by lazy {
        Billing(requireContext())
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMtSignInBinding.inflate(inflater, container, false)

    /**
     * The Google helper and the billing connection are created before super.onCreate. This way
     * both exist before any view or click handler is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        googleGmail = GoogleGmail(requireContext(), this@MtSignInFragment, this@MtSignInFragment, auth)
        billing.connect()
        super.onCreate(savedInstanceState)
        // Registered once per fragment creation. A successful Facebook login continues in
        // handleFacebookAccessToken; errors only show a toast.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookAccessToken(result.accessToken)
                }

                // Cancelling leaves the screen as it was; no button state was changed before the
                // Facebook dialog opened.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    requireContext().showToast(error.message.toString())
                }
            })
        // Fetches the messaging token asynchronously. On failure session.deviceToken keeps
        // whatever value it had.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    session.deviceToken = task.result
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the activity result to the Facebook SDK; without this forwarding, the callback
        // registered in onCreate never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mt_light_purple
            ), true
        )
        binding.email.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // Lets the password field call back into onPasswordVisibility when its visibility toggle
        // changes.
        binding.password.listener = this@MtSignInFragment
        // All three checks run before any error is set, so both fields show their errors in one
        // tap. For example, an empty email with a filled password gives the email field
        // incomplete_data, clears the password error, and sends no request.
        binding.signInButton.signInButton.setOnClickListener {
            val checkPassword = binding.password.isNotEmpty()
            val checkEmail = binding.email.isNotEmpty()
            val verifyEmail = binding.email.enableEmailValidation()
            if (!checkPassword) binding.password.setErrorText(getString(R.string.incomplete_data)) else binding.password.setErrorText(
                null
            )
            // The empty check wins over the format check, so a blank email shows incomplete_data
            // rather than email_error.
            if (!checkEmail) binding.email.setErrorText(getString(R.string.incomplete_data)) else if (!verifyEmail) binding.email.setErrorText(
                getString(R.string.email_error)
            ) else binding.email.setErrorText(null)
            // The request is sent only when the password is present and the email is both present
            // and valid.
            if (verifyEmail && checkPassword && checkEmail) {
                viewModel.loginUser(
                    AuthDetails(
                        email = binding.email.getText(),
                        password = binding.password.getText(),
                        device = Device()
                    )
                ).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            Timber.d("loginUser success ${it.data}")
                            // A SUCCESS with null data changes nothing, so the loading bar stays
                            // visible and the button stays disabled.
                            if (it.data != null) {
                                session.profileData = it.data
                                userCoursePurchaseHistory()
                                // Only the overlay is hidden here. The sign-in progress and button
                                // state are reset later by getCoursePurchased.
                                binding.loadingBar.visibility = View.GONE
                                binding.overlayView.visibility = View.GONE
                            }
                        }
                        Resource.Status.ERROR -> {
                            binding.signInButton.progressSignIn.visibility = View.GONE
                            binding.signInButton.signInButton.isEnabled = true
                            binding.loadingBar.visibility = View.GONE
                            binding.overlayView.visibility = View.GONE
                            Timber.d("loginUser ${it.message}")
                            // The email error is set to an empty string and the server message
                            // goes under the password field, so only one message is shown.
                            binding.email.setErrorText("")
                            binding.password.setErrorText(it.message)
                        }
                        // Disabling the button while loading blocks repeat taps from sending
                        // duplicate login requests.
                        Resource.Status.LOADING -> {
                            binding.loadingBar.visibility = View.VISIBLE
                            binding.overlayView.visibility = View.VISIBLE
                            Timber.d("loginUser loading")
                            binding.signInButton.progressSignIn.visibility = View.VISIBLE
                            binding.signInButton.signInButton.isEnabled = false
                        }
                    }
                }
            }
        }
        // Opens the privacy notice in an external app through ACTION_VIEW.
        binding.privacyTextView.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.publisher.example/privacy-notice/")
            )
            startActivity(i)
        }
        binding.signInButton.signInButton.setText(getString(R.string.sign_in))
        binding.forgetPasswordTextView.setOnClickListener {
            // Navigation runs only while the fragment is attached, because findNavController needs
            // a live host.
            if (isAdded && activity != null) {
                val action =
                    MtSignInFragmentDirections.actionMtSignInFragmentToForgetPasswordFragment()
                findNavController().navigate(action)
            }
        }
        binding.googleButton.googleButton.setOnClickListener {
            // Calls signOut before signIn on every tap. The result arrives through the
            // GoogleGmail.Listener methods.
            googleGmail.signOut()
            googleGmail.signIn()
        }
        binding.createAccountTextView.setOnClickListener {
            // Replaces the navigation graph with main_graph, the same action onBackPressed
            // performs.
            findNavController().setGraph(R.navigation.main_graph)
        }
        binding.facebookButton.facebookButton.setOnClickListener {
            // Uses the permission list defined in MtLoginMainFragment. The result returns through
            // onActivityResult to callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                callbackManager,
                MtLoginMainFragment.FACEBOOK_PERMISSIONS
            )
        }
    }

    /**
     * Turns the Facebook token into a Firebase credential and signs in to Firebase. It then reads
     * the user's ID token and sends it to firebaseAuthLogin. If the ID token cannot be read,
     * nothing further happens and no message is shown.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Timber.d("handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    val user = task.result.user!!
                    // Passing false returns the cached Firebase ID token unless it has expired, so
                    // no refresh is forced.
                    user.getIdToken(false).addOnCompleteListener(requireActivity()) { tokenTask ->
                    val firebaseToken: String? =
                        if (tokenTask.isSuccessful) tokenTask.result?.token else null
                    Timber.d("signInWithCredential:success")
                    if (firebaseToken != null) {
                        viewModel.firebaseAuthLogin(firebaseToken).observe(viewLifecycleOwner) {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    if (it.data != null) {
                                        session.profileData = it.data
                                        binding.loadingBar.visibility = View.GONE
                                        binding.overlayView.visibility = View.GONE
                                        userCoursePurchaseHistory()
                                    }
                                }
                                // Any server error on the Facebook route clears the interceptor
                                // key and moves to account creation. The Google route does this
                                // only for code 404.
                                Resource.Status.ERROR -> {
                                    session.authorizationInterceptorKey = null
                                    binding.facebookButton.progressBarFacebookSignIn.visibility = View.GONE
                                    binding.facebookButton.facebookButton.isEnabled = true
                                    navigateFromFaceBookToCreateAnAccount(firebaseToken)
                                    binding.loadingBar.visibility = View.GONE
                                    binding.overlayView.visibility = View.GONE
                                }
                                Resource.Status.LOADING -> {
                                    binding.facebookButton.progressBarFacebookSignIn.visibility = View.VISIBLE
                                    binding.facebookButton.facebookButton.isEnabled = false
                                }
                            }
                        }
                    }
                    }
                    // Logged as soon as the token request is scheduled, so it appears before the
                    // ID-token listener runs.
                    Timber.d("signInWithCredential:success")
                } else {
                    // If sign in fails, display a message to the user.
                    Timber.tag(TAG).w(task.exception, "signInWithCredential:failure")
                    requireContext().showToast("Authentication failed.")
                }
            }
    }

    /**
     * Builds the temporary user from the Firebase current user, then navigates to language choice.
     * Each nullable field is converted with toString, so a missing email becomes the text "null"
     * instead of failing.
     */
    fun navigateFromFaceBookToCreateAnAccount(firebaseToken: String) {
        try {
            val firebaseUser = auth.currentUser
            val firebaseId = firebaseUser?.uid.toString()
            val email = firebaseUser?.email.toString()
            val firstName = firebaseUser?.displayName.toString().firstName()
            val lastName = firebaseUser?.displayName.toString().lastName()
            session.tmpUser = User(
                firstName = firstName,
                lastName = lastName,
                email = email,
                firebaseUserId = firebaseId,
                firebaseRefreshToken = firebaseToken

            )
            // Navigation is skipped if the fragment has already detached, but session.tmpUser is
            // still set.
            if (isAdded && activity != null) {
                val action =
                    MtSignInFragmentDirections.actionMtSignInFragmentToLanguageChoiceFragment()
                findNavController().navigate(action)
            }
        } catch (e: Throwable) {
            // Any exception is printed and swallowed. In that case no navigation happens and the
            // user sees no message.
            e.printStackTrace()
        }
    }

    /**
     * Called by GoogleGmail with the Google sign-in result. The accessToken is sent to the same
     * firebaseAuthLogin used by the Facebook route.
     */
    override fun googleOnSuccess(
        userId: String,
        accessToken: String,
        name: String?,
        email: String?
    ) {
        // Observing needs viewLifecycleOwner, which exists only while the view does, so a callback
        // with no view is ignored.
        if (view != null) {
            viewModel.firebaseAuthLogin(accessToken).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data != null) {
                            binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                            session.profileData = it.data
                            binding.loadingBar.visibility = View.GONE
                            binding.overlayView.visibility = View.GONE

                            userCoursePurchaseHistory()
                        }
                    }
                    Resource.Status.ERROR -> {
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                        binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                        // Only code 404 leads to account creation. Any other error re-enables the
                        // Google button and shows the message as a toast.
                        if (it.code == 404) {
                            // No account for this Google user yet: continue with account creation
                            session.authorizationInterceptorKey = null
                            binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                            // The button stays disabled while the app moves to language choice.
                            binding.googleButton.googleButton.isEnabled = false
                            navigateFromGoogleSignToCreateAnAccount(userId, accessToken, name, email)
                        } else {
                            binding.googleButton.googleButton.isEnabled = true
                            requireContext().showToast(it.message.toString())
                        }
                    }
                    Resource.Status.LOADING -> {
                        binding.googleButton.progessGoogleSignIn.visibility = View.VISIBLE
                        binding.googleButton.googleButton.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Stores the Google userId and accessToken in session.tmpUser for account creation. A null
     * name or email turns into the text "null" through toString.
     */
    private fun navigateFromGoogleSignToCreateAnAccount(
        userId: String,
        accessToken: String,
        name: String?,
        email: String?
    ) {
        try {
            val firstName = name.toString().firstName()
            val lastName = name.toString().lastName()

            session.tmpUser = User(
                email = email.toString(),
                firstName = firstName,
                lastName = lastName, firebaseUserId = userId, firebaseRefreshToken = accessToken
            )

            if (isAdded && activity != null) {
                val action =
                    MtSignInFragmentDirections.actionMtSignInFragmentToLanguageChoiceFragment()
                findNavController().navigate(action)
                Timber.d("onSignInSuccess :google $userId $name $email")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Clicks on the edit text need no handling on this screen.
     */
    override fun onEditTextClicked() = Unit

    /**
     * Shows the error as a toast. A throwable with no message shows the text "null".
     */
    override fun googleOnError(t: Throwable) {
        requireContext().showToast(t.message.toString())
        Timber.d("onSignInSuccess :googleOnError $t")
    }

    /**
     * A hidden password uses the masked password variation; a visible one switches to plain text
     * input.
     */
    override fun onPasswordVisibility(isPasswordVisible: Boolean) {
        // Text input with the password variation (masked)
        if (!isPasswordVisible) binding.password.setTextInput(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) else binding.password.setTextInput(
            InputType.TYPE_CLASS_TEXT
        )
    }

    /**
     * Back replaces the graph with main_graph instead of popping this destination.
     */
    override fun onBackPressed() {
        findNavController().setGraph(R.navigation.main_graph)
    }

    override fun googleOnCancel() = Unit

    /**
     * Logs the SignIn event, then fetches purchased courses. If stored receipts exist, each one is
     * wrapped in GoogleReceipts and verified first; for example, two receipts give a list of two.
     * getCoursePurchased runs once the status leaves LOADING, whether verification succeeded or
     * failed.
     */
    fun userCoursePurchaseHistory() {
        FirebaseAnalyticsUtil.logEvent(event = FirebaseEvent.SignIn)
        if (session.purchasedReceipts.isEmpty()) getCoursePurchased()
        else viewModel.verify(session.purchasedReceipts.map { GoogleReceipts(it) }, billing)
            .observe(viewLifecycleOwner) {
                // Both SUCCESS and ERROR lead on, so a failed verification still lets the sign-in
                // finish.
                if (it.status != Resource.Status.LOADING) getCoursePurchased()
            }
    }

    /**
     * Last step of every sign-in route. On success it hides every spinner and overlay, then asks
     * MainActivity to open home. On error it re-enables all three sign-in buttons so the user can
     * try again. LOADING is ignored through the else branch.
     */
    private fun getCoursePurchased() {
        viewModel.getUserCoursesPurchased().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                    binding.signInButton.progressSignIn.visibility = View.GONE
                    binding.signInButton.signInButton.isEnabled = true
                    binding.facebookButton.progressBarFacebookSignIn.visibility = View.GONE
                    binding.facebookButton.facebookButton.isEnabled = true
                    binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                    binding.googleButton.googleButton.isEnabled = false
                    (activity as? MainActivity)?.navigateToHome()
                }

                Resource.Status.ERROR -> {
                    binding.loadingBar.visibility = View.GONE
                    binding.overlayView.visibility = View.GONE
                    binding.signInButton.progressSignIn.visibility = View.GONE
                    binding.signInButton.signInButton.isEnabled = true
                    binding.facebookButton.progressBarFacebookSignIn.visibility = View.GONE
                    binding.facebookButton.facebookButton.isEnabled = true
                    binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                    binding.googleButton.googleButton.isEnabled = true
                }

                else -> Unit
            }
        }
    }
}
