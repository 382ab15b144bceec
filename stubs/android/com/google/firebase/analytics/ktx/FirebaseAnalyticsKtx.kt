// Stand-in for the Firebase Analytics Kotlin extension (firebase-analytics-ktx), not the real library: Firebase.analytics
// gives the stand-in FirebaseAnalytics, which only logs.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
