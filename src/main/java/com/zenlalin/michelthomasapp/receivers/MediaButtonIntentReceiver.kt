/*
 * Turns hardware media-button presses into an app-local broadcast. It ignores other actions and
 * intents without a key event, and forwards only key-down events, so a press is not signalled
 * again when the key is released.
 */
package com.zenlalin.michelthomasapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class MediaButtonIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (Intent.ACTION_MEDIA_BUTTON != intent.action) return

        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT) as? KeyEvent
        } ?: return

        // With a null context LocalBroadcastManager cannot be reached, so the event is dropped.
        if (event.action == KeyEvent.ACTION_DOWN && context != null) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.zenlalin.michelthomasapp.ACTION_MEDIA_BUTTON_PRESSED"))
        }
    }
}
