// Stand-in for the Firebase Auth Kotlin extension (firebase-auth-ktx), not the real library: Firebase.auth gives the
// stand-in FirebaseAuth. com.google.firebase.ktx.Firebase itself is the real one from firebase-common.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
