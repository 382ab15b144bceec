// Stand-in for Firebase Auth's credentials and providers (AuthCredential, GoogleAuthProvider, FacebookAuthProvider),
// not the real library: a credential holds only its provider and the token it was made from.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String, internal val token: String)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken ?: accessToken ?: "")
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(PROVIDER_ID, accessToken)
}
