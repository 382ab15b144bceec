/*
 * Runs Google sign-in from a fragment and turns the Google account into a Firebase session. The
 * constructor builds a GoogleSignInClient that asks for an ID token and the email, and it
 * registers an activity-result launcher on the fragment; signIn starts the Google picker through
 * that launcher. A RESULT_OK reply is read into an account, whose ID token becomes a Firebase
 * credential. When Firebase sign-in succeeds, the user's Firebase ID token is fetched and passed
 * to Listener.googleOnSuccess with the uid, name and email. Errors go to googleOnError and any
 * other result code goes to googleOnCancel. The launcher is registered in init, so AndroidX
 * requires this object to be built before the fragment reaches STARTED.
 */
package com.zenlalin.michelthomasapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import timber.log.Timber

class GoogleGmail(context: Context, private val fragment: Fragment, private val listener: Listener, firebaseAuth: FirebaseAuth) {

    /**
     * The accessToken given to googleOnSuccess is the Firebase user's ID token, not a Google
     * token.
     */
    interface Listener{
        fun googleOnCancel()
        fun googleOnError(t: Throwable)
        fun googleOnSuccess(userId: String, accessToken: String, name:String? = null, email: String? = null)
    }

    companion object{
        private const val TAG = "GoogleGmail"
    }

    private var auth:FirebaseAuth
    private var googleSignInClient: GoogleSignInClient
    private var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
        // Initialize Firebase Auth
        auth = firebaseAuth

        resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {result->
            val data: Intent? = result.data
            // A cancelled or failed picker result is reported through googleOnCancel.
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(ApiException::class.java)
                    Timber.d("firebaseAuthWithGoogle:" + account.id)
                    firebaseAuthWithGoogle(account!!)
                } catch (e: ApiException) {
                    // Google Sign In failed, update UI appropriately
                    listener.googleOnError(e)
                    Timber.tag(TAG).w(e, "Google sign in failed")
                }
            } else {
                listener.googleOnCancel()
            }
        }
    }

    fun signIn(){
        val signInIntent = googleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * This signs out only the Google client; the Firebase session held by auth is not touched.
     */
    fun signOut(){
        googleSignInClient.signOut()
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // Listeners added with an Activity are removed when that activity stops. requireActivity
        // throws if the fragment is no longer attached.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(fragment.requireActivity(), OnCompleteListener<AuthResult> { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Timber.d("signInWithCredential:success")
                    // With false, getIdToken returns the cached token unless it has expired. If
                    // this task fails or gives no token, no listener method is called.
                    task.result.user!!.getIdToken(false).addOnCompleteListener(fragment.requireActivity()) { tokenTask ->
                    (if (tokenTask.isSuccessful) tokenTask.result?.token else null)?.let {
                        listener.googleOnSuccess(
                             task.result.user?.uid!!,
                            it,
                             task.result.user!!.displayName,
                             task.result.user!!.email
                        )
                    }
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    task.exception?.let {
                        // The error is reported only when the task carries an exception; otherwise
                        // only the log line below runs.
                        listener.googleOnError(
                            it
                        )
                    }
                    Timber.tag(TAG).w(task.exception, "signInWithCredential:failure")
                }
            })
    }

}
