/*
 * Schedules and cancels reminder alarms that are delivered to AlarmBroadcastReceiver, running as a
 * JobIntentService. onHandleWork loads reminders from the repository. It reschedules either the
 * one reminder named by the alarm_id extra or every enabled reminder, cancelling old alarms before
 * setting new ones. setAlarm turns a reminder into one or more trigger times and registers each
 * under request code id * 10 + day of week. The cancel methods rebuild those same codes for days 1
 * to 7, so scheduling and cancelling must keep this scheme in step.
 */
package com.zenlalin.michelthomasapp.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import com.zenlalin.michelthomasapp.data.reminder.repository.ReminderRepository
import com.zenlalin.michelthomasapp.models.Reminders
import com.zenlalin.michelthomasapp.receivers.AlarmBroadcastReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class SetReminderService: JobIntentService() {

    companion object {
        private const val JOB_ID = 1
        private const val ALARM_ID = "alarm_id"

        /**
         * Every request goes through the same JOB_ID, so all work shares one job queue.
         */
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, SetReminderService::class.java, JOB_ID, work)
        }

        /**
         * An empty list returns at once; otherwise every id has all seven weekday slots cleared.
         */
        fun cancelAlarm(context: Context, reminderIds: List<Int>) {
            if (reminderIds.isEmpty()) return

            for (id in reminderIds) {
                // DAY_OF_WEEK runs from 1 to 7, so reminder 4 clears request codes 41 to 47,
                // matching whatever setAlarm may have registered.
                for (j in 1..7) {
                    val intent = Intent(context, AlarmBroadcastReceiver::class.java)
                    val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(
                        PendingIntent.getBroadcast(
                            context,
                            id * 10 + j,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
        }

        /**
         * Clears the seven weekday request codes of a single reminder.
         */
        fun cancelAlarm(context: Context, reminderId: Int) {
            for (j in 1..7) {
                val intent = Intent(context, AlarmBroadcastReceiver::class.java)
                val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        context,
                        reminderId * 10 + j,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }

        /**
         * With a date, only that date's weekday is kept and the next occurrence on that weekday is
         * scheduled. Without one, a reminder whose isRepeat is not exactly false takes the repeat
         * branch, and null counts as repeating.
         */
        fun setAlarm(context: Context, reminder: Reminders, date: Long? = null) {
            if (date != null) {
                val cal =  Calendar.getInstance()
                cal.timeInMillis = date
                setAlarm(context,  reminder, getRecentNotifyDate(reminder, cal[Calendar.DAY_OF_WEEK]))
            } else {
                if (reminder.isRepeat == false) {
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.HOUR_OF_DAY] = reminder.hours
                    calendar[Calendar.MINUTE] = reminder.minutes
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // A time already reached today moves to tomorrow. For example, a reminder for
                    // 08:00 set at 09:30 fires at 08:00 the next day.
                    if (calendar.timeInMillis <= Date().time) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    setAlarm(context, reminder, calendar.timeInMillis)
                } else  {
                    // Each weekday in repeatDate gets its own alarm and request code.
                    for (day in reminder.repeatDate) {
                        setAlarm(context, reminder, getRecentNotifyDate(reminder, day))
                    }
                }
            }
        }


        /**
         * Returns the next time on weekday day at the reminder's hour and minute, in milliseconds.
         */
        private fun getRecentNotifyDate(reminder: Reminders, day: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = reminder.hours
            calendar[Calendar.MINUTE] = reminder.minutes
            // Setting DAY_OF_WEEK stays within the current week. On a Wednesday, day 2 (Monday)
            // lands in the past, so seven days are added to reach next Monday.
            calendar[Calendar.DAY_OF_WEEK] = day
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // The comparison is strict here, so a time equal to now is kept rather than pushed a
            // week.
            if (calendar.timeInMillis < Date().time) {
                calendar.add(Calendar.DAY_OF_MONTH, 7)
            }
            return calendar.timeInMillis
        }

        /**
         * Puts the reminder and the trigger time into the intent as the "alarm" and "time" extras
         * for the receiver.
         */
        private fun setAlarm(context: Context, reminder: Reminders, time: Long) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            Timber.tag("Set Alarm").i("${calendar.time} for ${reminder.id}")
            val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            intent.putExtra("alarm", reminder)
            intent.putExtra("time", calendar.timeInMillis)
            val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
            // One request code per reminder and weekday: id * 10 + day of week
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                reminder.id * 10 + calendar[Calendar.DAY_OF_WEEK],
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Exact scheduling is used only when the system allows exact alarms. Otherwise the plain
            // set call lets the system adjust the delivery time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            } else {
                alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] =
                    pendingIntent
            }
        }


    }

    /**
     * Koin resolves the repository lazily on first use.
     */
    private val reminderRepository: ReminderRepository by inject()

    override fun onHandleWork(intent: Intent) {
        if (intent.hasExtra(ALARM_ID)) {
            // The default of 0 is never used, because the extra was checked just above.
            val reminderID = intent.getIntExtra(ALARM_ID, 0)
            val context = applicationContext
            // Cancelling happens first, so if the reminder no longer exists (null below), its
            // alarms stay cancelled.
            cancelAlarm(context, reminderID)
            // runBlocking holds the worker thread until the database read and rescheduling finish.
            runBlocking(Dispatchers.IO) {
                val reminder = reminderRepository.getReminderById(reminderID)
                if (reminder != null) {
                    setAlarm(applicationContext, reminder)
                }
            }
        } else {
            runBlocking(Dispatchers.IO) {
                val reminders: List<Reminders> = reminderRepository.getAllEnabledReminders()
                val context = applicationContext
                // Only enabled reminders are loaded, so only their ids are cancelled and then set
                // again.
                cancelAlarm(context, reminders.map{ it.id })
                if (reminders.isNotEmpty()) {
                    for (reminder in reminders) {
                        setAlarm(applicationContext, reminder)
                    }
                }
            }
        }
    }
}
