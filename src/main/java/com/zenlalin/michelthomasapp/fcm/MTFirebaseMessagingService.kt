/*
 * Receives Firebase Cloud Messaging callbacks: each refreshed registration token is stored on
 * session.deviceToken, and each incoming message becomes a MainActivity intent carrying the
 * message's data pairs as string extras, shown through MtNotification.
 */
package com.zenlalin.michelthomasapp.fcm

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.MainActivity
import com.zenlalin.michelthomasapp.utils.MtNotification

class MTFirebaseMessagingService : FirebaseMessagingService(), MtComponents {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        session.deviceToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val intent = Intent(this, MainActivity::class.java)
        for ((key, value) in message.data) {
            intent.putExtra(key, value)
        }

        // Data-only messages still build the intent but post nothing.
        if (message.notification != null) {

            // The title falls back to the app name and the body to an empty string when the
            // payload omits them.
            MtNotification.notify(
                this,
                null,
                message.notification?.title ?: getString(R.string.app_name),
                message.notification?.body ?: "",
                true,
                intent
            )

        }
    }

}
