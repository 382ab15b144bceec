// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), not the real library: only the members the app calls.
// It issues no real identity: signInWithCredential signs in a user whose uid is the credential's token, and that
// user's ID token is "stub-firebase:" + uid, the bearer form the stand-in REST server accepts as a Firebase user id.
// Tasks are the real com.google.android.gms.tasks ones, already complete.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.token.isBlank()) {
            return Tasks.forException(IllegalArgumentException("The supplied auth credential is empty."))
        }
        val profile = StandInProfiles.byToken[credential.token]
        val user = FirebaseUser(credential.token, profile?.first, profile?.second)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String?) {

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("stub-firebase:$uid"))
}

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

/**
 * The profile (email, display name) a stand-in Google or Facebook account carries with its token, as a real Google ID
 * token carries them as claims and a Facebook access token gives access to them; the Google Sign-In and Facebook
 * stand-ins record them here.
 */
internal object StandInProfiles {
    val byToken: MutableMap<String, Pair<String?, String?>> = java.util.concurrent.ConcurrentHashMap()
}
