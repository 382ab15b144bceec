/*
 * Schedules and cancels broadcasts to AlarmBroadcastReceiver. setAlarm sets a one-time alarm for a
 * weekday and time in the current week and refuses times already past. alarmSetter sets a weekly
 * repeating alarm, moving a past time one week ahead. cancelAlarm removes an alarm. All three
 * build the same receiver intent with alarmId as the request code, so that id links an alarm to
 * its cancellation. FLAG_UPDATE_CURRENT makes a reused id replace the earlier alarm.
 */
@file:JvmName("MtAlarmExtensionsKt")

package com.zenlalin.michelthomasapp.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zenlalin.michelthomasapp.receivers.AlarmBroadcastReceiver
import java.util.Calendar
import java.util.Date

fun Context.setAlarm(
    context: Context,
    week: Int, hourOfDay: Int, minutes: Int, alarmId: Int
): Boolean {
    var alarmSuccessful = false
    // The date starts at now, and then the time and weekday are overwritten, so it stays within
    // the current week. HOUR_OF_DAY, set after HOUR, decides the hour. week uses DAY_OF_WEEK
    // numbering, from 1 (Sunday) to 7. If it is Wednesday now and week=2 at 9:00, the result is
    // this week's Monday, which is past, so the call shows the toast and returns false.
    val calendar = Calendar.getInstance()
    calendar.apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR, hourOfDay)
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minutes)
        set(Calendar.DAY_OF_WEEK, week)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val myIntent = Intent(this, AlarmBroadcastReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        alarmId,
        myIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    this.let {
        if (System.currentTimeMillis() < calendar.timeInMillis) {
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
            alarmSuccessful = true
        } else {
            context.showToast("Alarm cannot be setup in the past")
        }
    }
    return alarmSuccessful
}

/**
 * Extension function to start an alarm for every week based on given parameters
 */
fun Context.alarmSetter(
    context: Context, week: Int,
    hourOfDay: Int, minutes: Int,
    alarmId: Int
) {

    val calendar = Calendar.getInstance()
    calendar.apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR, hourOfDay)
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minutes)
        set(Calendar.DAY_OF_WEEK, week)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)

        // If it is Friday 10:00 now and the alarm is week=6 at 9:00, today's 9:00 is already past,
        // so the first alarm moves to next Friday at 9:00.
        if (time.before(Date())) {
            add(Calendar.DAY_OF_MONTH, 7)
        }

    }

    val myIntent = Intent(context, AlarmBroadcastReceiver::class.java)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val pendingIntent = PendingIntent.getBroadcast(
        context,
        alarmId,
        myIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // The alarm repeats every seven days. From API 19 repeating alarms are inexact, so delivery
    // can drift.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY * 7,
        pendingIntent
    )
}

/**
 * The request code and receiver intent must match those used when scheduling, or nothing is
 * cancelled.
 */
fun Context.cancelAlarm(alarmId: Int) {
    val alarmIntent = Intent(this, AlarmBroadcastReceiver::class.java).let { intent ->
        PendingIntent.getBroadcast(
            this, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // With the pending intent, call the cancel function to cancel the alarm
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(alarmIntent)
}
