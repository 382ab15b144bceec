package com.zenlalin.michelthomasapp.utils

import java.util.concurrent.TimeUnit

object AppConstants {
    const val FEEDBACK_EMAIL = "support@app.example"
    const val DEFAULT_LIMIT = 20

    // The REST API's base URL. The system property mt.api.baseUrl, read on each use, overrides it
    // for runs and tests (e.g. -Dmt.api.baseUrl=http://127.0.0.1:8080/); networkModule and the
    // token refresh in AuthorizationInterceptor both use it.
    val API_BASE_URL: String
        get() = System.getProperty("mt.api.baseUrl") ?: "https://api.app.example/"

    val TRIAL_DELAY_NOTIFICATION = TimeUnit.DAYS.toMillis(1)

    const val LEARNING_ROOM_LEAVING_NOTIFICATION_DELAY = 9000L
    val MAX_TRIAL_LEARNING_TIME = TimeUnit.MINUTES.toSeconds(15)
    val DEFAULT_LEARNING_SESSION_TIME = TimeUnit.MINUTES.toSeconds(15).toInt()
}
