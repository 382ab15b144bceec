/*
 * Holds the intent action string used for media button presses.
 */
package com.zenlalin.michelthomasapp.utils

object Actions {
    // media button
    const val ACTION_MEDIA_BUTTON_PRESSED =
        "com.zenlalin.michelthomasapp.ACTION_MEDIA_BUTTON_PRESSED"
}
