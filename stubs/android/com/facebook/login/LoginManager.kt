// Stand-in for Facebook Login (com.facebook:facebook-login: LoginManager, LoginResult), not the real library: there is
// no Facebook login screen. A login starts an Activity for result from the fragment (ACTION_LOGIN, which nothing here
// answers; tests answer it with RESULT_OK and the extras EXTRA_ACCESS_TOKEN, EXTRA_EMAIL, EXTRA_NAME, as the account's
// login would), and the fragment hands the result to its CallbackManager.
package com.facebook.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        (callbackManager as? CallbackManagerImpl)?.callback = callback
    }

    @Suppress("DEPRECATION")
    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>?) {
        fragment.startActivityForResult(Intent(ACTION_LOGIN), LOGIN_REQUEST_CODE)
    }

    companion object {
        const val ACTION_LOGIN = "com.facebook.STAND_IN_LOGIN"
        const val LOGIN_REQUEST_CODE = 0xface
        const val EXTRA_ACCESS_TOKEN = "stand_in_access_token"
        const val EXTRA_EMAIL = "stand_in_email"
        const val EXTRA_NAME = "stand_in_name"

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
