/*
 * Handles a fired reminder alarm. It reads the fire time and an optional Reminders parcel from the
 * intent, queues AlarmService with the reminder's id, re-arms repeating reminders through
 * SetReminderService, and then posts a high-importance notification. When there is no alarm extra,
 * only the notification is posted, with no reminder id.
 */
package com.zenlalin.michelthomasapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.services.AlarmService
import com.zenlalin.michelthomasapp.services.SetReminderService
import com.zenlalin.michelthomasapp.utils.MtNotification
import java.io.Serializable
import java.util.Date
import timber.log.Timber

class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Falls back to the current time when the sender gave no time extra.
        val time = intent.getLongExtra(EXTRA_TIME, Date().time)
        val alarm: Reminders? = if (intent.hasExtra(EXTRA_ALARM)) {
            val alarm: Reminders? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_ALARM, Reminders::class.java)
            } else {
                intent.getParcelableExtra(EXTRA_ALARM)
            }

            val stopAlarmServiceIntent = Intent(context, AlarmService::class.java)
            // A null alarm puts a null extra, which AlarmService reads as its default id 0.
            stopAlarmServiceIntent.putExtra(AlarmService.EXTRA_ALARM_ID, alarm?.id as Serializable?)
            AlarmService.enqueueWork(context, stopAlarmServiceIntent)

            // Repeating reminders are scheduled again from this fire time, and one-shot ones are
            // not.
            if (alarm?.isRepeat == true) SetReminderService.setAlarm(context, alarm, time)

            alarm
        } else null

        Timber.tag("ALARM_MANAGER").d("received alarm ${alarm?.id}")

        MtNotification.notify(
            context,
            null,
            title = context.getString(R.string.reminder),
            message = context.getString(R.string.msg_reminder_notification),
            isHighImportance = true,
            timestampMillis = time,
            reminderId = alarm?.id
        )
    }

    companion object {
        const val EXTRA_ALARM = "alarm"
        const val EXTRA_TIME = "time"
    }
}
