// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth: GoogleSignIn, GoogleSignInClient), not the
// real library. GoogleSignInAccount and GoogleSignInOptions are the real classes from play-services-base. There is no
// Google account picker: the sign-in Intent carries nothing, and the account is read from the result Intent's extras
// (tests put them there: EXTRA_ID_TOKEN, and optionally EXTRA_ID, EXTRA_EMAIL, EXTRA_DISPLAY_NAME, EXTRA_GIVEN_NAME,
// EXTRA_FAMILY_NAME). A result without an ID token fails as cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.StandInProfiles

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.STAND_IN_SIGN_IN"
    const val EXTRA_ID_TOKEN = "stand_in_id_token"
    const val EXTRA_ID = "stand_in_id"
    const val EXTRA_EMAIL = "stand_in_email"
    const val EXTRA_DISPLAY_NAME = "stand_in_display_name"
    const val EXTRA_GIVEN_NAME = "stand_in_given_name"
    const val EXTRA_FAMILY_NAME = "stand_in_family_name"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN)
            ?: return Tasks.forException(ApiException(Status.RESULT_CANCELED))
        val email = data.getStringExtra(EXTRA_EMAIL)
        val displayName = data.getStringExtra(EXTRA_DISPLAY_NAME)
        // The real ID token carries the email and name as claims; the Firebase Auth stand-in reads them from here.
        StandInProfiles.byToken[idToken] = email to displayName
        // The package-private SafeParcelable constructor of the real class: version, id, idToken, email, displayName,
        // photoUrl, serverAuthCode, expiration (s), obfuscated id, granted scopes, given name, family name.
        val account = GoogleSignInAccount(
            3, data.getStringExtra(EXTRA_ID) ?: idToken, idToken, email, displayName, null, null,
            System.currentTimeMillis() / 1000 + 3600, idToken, ArrayList(), data.getStringExtra(EXTRA_GIVEN_NAME),
            data.getStringExtra(EXTRA_FAMILY_NAME)
        )
        return Tasks.forResult(account)
    }
}

class GoogleSignInClient internal constructor() {

    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)

    fun signOut(): Task<Void> = Tasks.forResult(null)
}
