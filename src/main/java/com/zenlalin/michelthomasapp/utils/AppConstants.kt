package com.zenlalin.michelthomasapp.utils

import java.util.concurrent.TimeUnit

object AppConstants {
    const val FEEDBACK_EMAIL = "support@app.example"
    const val DEFAULT_LIMIT = 20

    val TRIAL_DELAY_NOTIFICATION = TimeUnit.DAYS.toMillis(1)

    const val LEARNING_ROOM_LEAVING_NOTIFICATION_DELAY = 9000L
    val MAX_TRIAL_LEARNING_TIME = TimeUnit.MINUTES.toSeconds(15)
    val DEFAULT_LEARNING_SESSION_TIME = TimeUnit.MINUTES.toSeconds(15).toInt()
}
