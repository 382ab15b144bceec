// Stand-in for the Facebook SDK core (com.facebook:facebook-core: AccessToken, CallbackManager, FacebookCallback,
// FacebookException), not the real library: only the members the app calls. No Facebook login ever succeeds here.
package com.facebook

import android.content.Intent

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

/** Holds the login callback that LoginManager registers on it. */
internal class CallbackManagerImpl : CallbackManager {
    var callback: FacebookCallback<*>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
}
