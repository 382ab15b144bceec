package com.zenlalin.michelthomasapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenlalin.michelthomasapp.services.SetReminderService

/**
 * Alarms do not outlive a reboot, so once the device has started, SetReminderService arms every
 * enabled reminder again (no alarm id).
 */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        SetReminderService.enqueueWork(context, Intent(context, SetReminderService::class.java))
    }
}
