/*
 * Shares one Handler that posts work to the main thread.
 */
package com.zenlalin.michelthomasapp.utils

import android.os.Handler
import android.os.Looper

internal object ContextHelper {
    val handler: Handler = Handler(Looper.getMainLooper())
}
