// Stand-in for Facebook Login (com.facebook:facebook-login: LoginManager, LoginResult), not the real library: there is
// no Facebook login screen, so a login attempt ends at once as cancelled (onCancel, on the main looper).
package com.facebook.login

import android.os.Handler
import android.os.Looper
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

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>?) {
        val callback = (callbackManager as? CallbackManagerImpl)?.callback ?: return
        Handler(Looper.getMainLooper()).post { callback.onCancel() }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
