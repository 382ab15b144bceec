// Stand-in for the Facebook SDK core (com.facebook:facebook-core: AccessToken, CallbackManager, FacebookCallback,
// FacebookException), not the real library: only the members the app calls. The CallbackManager turns the result of the
// login Activity that the Facebook Login stand-in starts into the registered callback's onSuccess or onCancel.
package com.facebook

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.StandInProfiles

class AccessToken(val token: String) {
    override fun toString() = "{AccessToken token:ACCESS_TOKEN_REMOVED}"
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/** Holds the login callback that LoginManager registers on it, and answers it from the login Activity's result. */
internal class CallbackManagerImpl : CallbackManager {
    var callback: FacebookCallback<LoginResult>? = null

    /**
     * The login result's extras carry the access token and the account's name and e-mail; without a token, or with
     * RESULT_CANCELED, the login was cancelled. Results of other requests are not this manager's.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LoginManager.LOGIN_REQUEST_CODE) return false
        val token = data?.getStringExtra(LoginManager.EXTRA_ACCESS_TOKEN)
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback?.onCancel()
        } else {
            // A real access token gives Firebase the account's e-mail and name; the Firebase Auth stand-in reads them here.
            StandInProfiles.byToken[token] =
                data.getStringExtra(LoginManager.EXTRA_EMAIL) to data.getStringExtra(LoginManager.EXTRA_NAME)
            callback?.onSuccess(LoginResult(AccessToken(token)))
        }
        return true
    }
}
