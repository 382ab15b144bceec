/*
 * Runs the main login screen, which offers three entry points: plain account creation, Google
 * sign-in through the GoogleGmail helper, and Facebook sign-in through LoginManager and Firebase.
 * Both social flows end by passing a token to viewModel.firebaseAuthLogin and watching its
 * Resource status. On SUCCESS the profile is stored in the session and userCoursePurchaseHistory
 * loads purchases before navigating home. On ERROR the social user's details are put into
 * session.tmpUser and the screen navigates to account creation. The Facebook result comes back
 * through onActivityResult into callbackManager, which calls the callback registered in onCreate.
 */
package com.zenlalin.michelthomasapp.ui.registration.login

import android.os.Bundle
import android.content.Intent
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
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentMtLoginMainBinding
import com.zenlalin.michelthomasapp.models.User
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.FirebaseAnalyticsUtil
import com.zenlalin.michelthomasapp.utils.FirebaseEvent
import com.zenlalin.michelthomasapp.utils.GoogleGmail
import com.zenlalin.michelthomasapp.utils.Resource
import com.zenlalin.michelthomasapp.utils.changeStatusBarColor
import com.zenlalin.michelthomasapp.utils.firstName
import com.zenlalin.michelthomasapp.utils.lastName
import com.zenlalin.michelthomasapp.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MtLoginMainFragment : BaseFragment<FragmentMtLoginMainBinding>(), GoogleGmail.Listener {

    /**
     * Supplied by Koin; each login attempt calls firebaseAuthLogin again and adds a new observer
     * to what it returns.
     */
    private val viewModel: MtLoginMainViewModel by viewModel()
    private lateinit var googleGmail: GoogleGmail
    private val auth: FirebaseAuth by lazy { Firebase.auth }
    /**
     * Created lazily and shared by registerCallback in onCreate, logInWithReadPermissions in the
     * click handler and onActivityResult, so all three work on the same instance.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    companion object {
        /**
         * Only the email permission is requested, so the Facebook token covers the address that
         * navigateFromFaceBookToCreateAnAccount later reads from the Firebase user.
         */
        val FACEBOOK_PERMISSIONS = listOf("email")
        private const val TAG = "MtLoginMainFragment"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMtLoginMainBinding {
        return FragmentMtLoginMainBinding.inflate(inflater, container, false);

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built in onCreate so it exists before onViewCreated wires the Google button, which calls
        // signOut and signIn on it; this fragment is passed as its listener.
        googleGmail = GoogleGmail(requireContext(), this, this, auth)
        super.onCreate(savedInstanceState)


        // Registered once per fragment creation; the callback only fires after onActivityResult
        // forwards the Facebook activity result to callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookAccessToken(result.accessToken)
                }

                override fun onCancel() {
                    Timber.log(1, "Canceled login FB")
                }

                override fun onError(error: FacebookException) {
                    requireContext().showToast(error.message.toString())
                }


            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().changeStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.mt_light_purple
            ), lightStatusBar = true
        )

        // Clears any tmpUser left by an earlier social attempt, so the create-account screen does
        // not receive stale social details.
        binding.signInButton.signInButton.setOnClickListener {
            if (isAdded && activity != null) {
                session.tmpUser = null
                val action =
                    MtLoginMainFragmentDirections.actionMtLoginMainFragmentToCreateAccountFragment()
                findNavController().navigate(action)
            }
        }

        // Calls signOut on the helper and then signIn; the outcome arrives later through
        // googleOnSuccess, googleOnCancel or googleOnError.
        binding.googleButton.googleButton.setOnClickListener {
            googleGmail.signOut()
            googleGmail.signIn()

        }

        binding.facebookButton.facebookButton.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, callbackManager, FACEBOOK_PERMISSIONS)

        }


    }

    /**
     * Chains three asynchronous steps: exchanging the Facebook token for a Firebase credential,
     * fetching the Firebase ID token without forcing a refresh, and sending that ID token to the
     * backend login. Each task listener is tied to the activity, and nothing happens if the ID
     * token is null.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Timber.d("handleFacebookAccessToken:$token")

        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val user = task.result.user
                    user!!.getIdToken(false).addOnCompleteListener(requireActivity()) { tokenTask ->
                    val token = if (tokenTask.isSuccessful) tokenTask.result?.token else null
                    Timber.d("signInWithCredential:success")
                    if (token != null && activity != null) {
                        (activity)?.runOnUiThread {
                            viewModel.firebaseAuthLogin(token).observe(viewLifecycleOwner) {
                                when (it.status) {
                                    Resource.Status.LOADING -> {
                                        binding.facebookButton.progressBarFacebookSignIn.visibility =
                                            View.VISIBLE
                                        binding.facebookButton.facebookButton.isEnabled = false

                                    }

                                    Resource.Status.ERROR -> {
                                        binding.facebookButton.progressBarFacebookSignIn.visibility =
                                            View.GONE
                                        binding.facebookButton.facebookButton.isEnabled = true
                                        // A backend ERROR sends the user to account creation with
                                        // the Firebase ID token, not to an error message.
                                        navigateFromFaceBookToCreateAnAccount(token)
                                    }

                                    Resource.Status.SUCCESS -> {
                                        if (it.data != null) {

                                            // Only the Facebook path stores the refresh token as
                                            // the interceptor key; the Google SUCCESS branch sets
                                            // only profileData.
                                            session.authorizationInterceptorKey =
                                                it.data?.refreshToken
                                            session.profileData = it.data
                                            userCoursePurchaseHistory()
                                        }
                                    }


                                }
                            }
                        }
                    }
                    }

                } else {
                    // If sign in fails, display a message to the user.
                    Timber.tag(TAG).w(task.exception, "signInWithCredential:failure")
                    requireContext().showToast("Authentication failed.")
                }

            }
    }

    /**
     * Shared final step of both social flows after a successful backend login. It resets both
     * buttons because either flow may have disabled its own, and it navigates only when data is
     * non-null and the host is a MainActivity. The LOADING status falls into the empty else
     * branch, so the buttons stay disabled until SUCCESS or ERROR arrives.
     */
    fun userCoursePurchaseHistory() {

        FirebaseAnalyticsUtil.logEvent(FirebaseEvent.SignIn)
        viewModel.getUserCoursesPurchased().observe(viewLifecycleOwner) {
            when (it.status) {

                Resource.Status.SUCCESS -> {

                    if (it.data != null) {

                        binding.facebookButton.progressBarFacebookSignIn.visibility = View.GONE
                        binding.facebookButton.facebookButton.isEnabled = true

                        binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                        binding.googleButton.googleButton.isEnabled = true

                        (activity as? MainActivity)?.navigateToHome()

                    }

                }

                Resource.Status.ERROR -> {
                    binding.facebookButton.progressBarFacebookSignIn.visibility = View.GONE
                    binding.facebookButton.facebookButton.isEnabled = true

                    binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                    binding.googleButton.googleButton.isEnabled = true

                    requireContext().showToast("Could not load your courses. Please try again.")
                }

                else -> {}

            }
        }
    }

    /**
     * Fills tmpUser from the current Firebase user. A null user or field becomes the literal text
     * "null", because toString on a null value returns that. For example, with no display name,
     * firstName and lastName are both derived from "null".
     */
    fun navigateFromFaceBookToCreateAnAccount(firebaseToken: String) {
        val user = auth.currentUser
        session.tmpUser = User(
            email = user?.email.toString(),
            firstName = user?.displayName.toString().firstName(),
            lastName = user?.displayName.toString().lastName(),
            firebaseUserId = user?.uid.toString(),
            firebaseRefreshToken = firebaseToken
        )

        // The isAdded and activity checks keep navigation from running after the fragment has left
        // its activity, since these callbacks arrive asynchronously.
        if (isAdded && activity != null) {
            val action =
                MtLoginMainFragmentDirections.actionMtLoginMainFragmentToCreateAccountFragment()
            findNavController().navigate(action)

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to the Facebook callback manager first; results unrelated to
        // Facebook pass on to the superclass afterwards.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)


    }

    override fun googleOnSuccess(
        userId: String,
        accessToken: String,
        name: String?,
        email: String?,
    ) {
        // The login LiveData is observed on the UI thread, because the helper's callback thread is
        // not guaranteed to be the main thread.
        activity?.runOnUiThread {
            viewModel.firebaseAuthLogin(accessToken).observe(viewLifecycleOwner) {
                when (it.status) {
                    // The Google path also shows the full-screen loading bar and overlay, which
                    // the Facebook path never touches.
                    Resource.Status.LOADING -> {
                        binding.googleButton.progessGoogleSignIn.visibility = View.VISIBLE
                        binding.googleButton.googleButton.isEnabled = false
                        binding.loadingBar.visibility = View.VISIBLE
                        binding.overlayView.visibility = View.VISIBLE
                    }

                    Resource.Status.ERROR -> {
                        binding.googleButton.progessGoogleSignIn.visibility = View.GONE
                        binding.googleButton.googleButton.isEnabled = true
                        // The loading bar and overlay are hidden after navigation is requested, so
                        // they stay visible until that call returns.
                        navigateFromGoogleSignToCreateAnAccount(
                            userId,
                            accessToken,
                            name,
                            email
                        )
                        binding.loadingBar.visibility = View.GONE
                        binding.overlayView.visibility = View.GONE
                    }

                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with null data leaves the overlay and loading bar visible and
                        // the button disabled.
                        if (it.data != null) {
                            session.profileData = it.data
                            binding.loadingBar.visibility = View.GONE
                            binding.overlayView.visibility = View.GONE
                            userCoursePurchaseHistory()

                        }
                    }


                }
            }
        }

    }

    /**
     * Cancelling leaves the screen unchanged.
     */
    override fun googleOnCancel() {
    }

    /**
     * Shows the error text as a toast; a null message shows as "null".
     */
    override fun googleOnError(t: Throwable) {
        requireContext().showToast(t.message.toString())
        Timber.d("onSignInSuccess :googleOnError $t")

    }

    /**
     * Builds tmpUser from the values the Google helper supplied. The accessToken given to
     * firebaseAuthLogin is stored as firebaseRefreshToken, and a null name or email becomes the
     * text "null".
     */
    fun navigateFromGoogleSignToCreateAnAccount(
        userId: String,
        accessToken: String,
        name: String?,
        email: String?,
    ) {
        Timber.d("onSignInSuccess :google $userId ----- $name $email")

        session.tmpUser = User(
            email = email.toString(),
            firstName = name.toString().firstName(),
            lastName = name.toString().lastName(),
            firebaseUserId = userId,
            firebaseRefreshToken = accessToken
        )
        if (isAdded && activity != null) {
            val action =
                MtLoginMainFragmentDirections.actionMtLoginMainFragmentToCreateAccountFragment()
            findNavController().navigate(action)

        }
    }
}
