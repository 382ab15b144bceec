package com.zenlalin.michelthomasapp.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.services.AudioService
import com.zenlalin.michelthomasapp.ui.MainActivity

/**
 * The app's notification channels and its plain notifications (reminders, pushes, the way back to
 * the learning room).
 */
object MtNotification {

    private const val BACK_TO_LEARNING_ROOM_ID = 2

    /**
     * "learning_room_channel" carries the playback notification of AudioService, "mt_notification"
     * everything posted through notify().
     */
    fun createNotificationChannels(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(AudioService.LEARNING_ROOM_NAME, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.learning_room))
                .build()
        )
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(AudioService.CHANNEL_NAME, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.channel_name))
                .setDescription(context.getString(R.string.channel_description))
                .build()
        )
    }

    /**
     * Posts a notification that opens intent, or MainActivity when there is none. The id is id,
     * else reminderId (one notification per reminder), else a new one; timestampMillis is the time
     * shown on it.
     */
    fun notify(
        context: Context,
        id: Int?,
        title: String,
        message: String,
        isHighImportance: Boolean,
        intent: Intent? = null,
        timestampMillis: Long? = null,
        reminderId: Int? = null
    ) {
        val notificationId = id ?: reminderId ?: System.currentTimeMillis().toInt()
        val contentIntent = (intent ?: Intent(context, MainActivity::class.java))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, AudioService.CHANNEL_NAME)
            .setSmallIcon(R.drawable.ic_mandala_black)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(if (isHighImportance) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        timestampMillis?.let { builder.setWhen(it).setShowWhen(true) }
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    /**
     * Asks the user to come back to the learning room they left (AudioService).
     */
    fun showBackToLearningRoomNotification(context: Context) {
        notify(
            context,
            BACK_TO_LEARNING_ROOM_ID,
            title = context.getString(R.string.learning_room),
            message = context.getString(R.string.msg_go_back_learning_room),
            isHighImportance = true
        )
    }
}
