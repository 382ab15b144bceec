/*
 * Sends an analytics event to Firebase under the event's string name, with an optional Bundle of
 * parameters.
 */
package com.zenlalin.michelthomasapp.utils

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object FirebaseAnalyticsUtil {
    fun logEvent(event: FirebaseEvent, bundle: Bundle? = null) {
        Firebase.analytics.logEvent(event.value, bundle)
    }

}
