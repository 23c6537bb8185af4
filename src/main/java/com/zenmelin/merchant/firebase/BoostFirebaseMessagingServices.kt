/*
 * Receives Firebase messages and, for each one with a notification payload, sends a local
 * broadcast and posts a high-importance notification that opens HomeActivityHost. Both carry the
 * same extra: the additional_properties value if present, otherwise mailId. The notification's
 * title and text come from the data map, not from the payload itself. A new token is written to
 * the shared DataStore, with platform GMS, only when it differs from the stored token.
 */
package com.zenmelin.merchant.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zendesk.sdk.R

/**
 * Shows a notification for each message that carries a notification payload, and stores the latest
 * registration token.
 */
class BoostFirebaseMessagingServices : FirebaseMessagingService() {


    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(ContentValues.TAG, "From: ${message.from}")

        // Check if the message contains a notification payload.
        message.notification?.let {
            Log.d(ContentValues.TAG, "Message Notification Body: ${it.body}  ${it.title} ${message.data}")


            // The payload's own title and body are only logged; everything shown below is read
            // from this data map.
            val dataMap = message.data
            val intent = Intent(this, HomeActivityHost::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val push_receive_intent = Intent("com.zenmelin.merchant.pushreceive")
            // Only one extra is set. When additional_properties is present, mailId is ignored;
            // otherwise the mailId extra is set even if that key is absent, so it may be null.
            if (dataMap.containsKey("additional_properties")) {
                intent.putExtra("PUSH_NOTIFICATION_DATA", dataMap["additional_properties"])
                push_receive_intent.putExtra("PUSH_NOTIFICATION_DATA", dataMap["additional_properties"])

            } else {
                intent.putExtra("PARAM_PUSH_NOTIFICATION_DATA_MAILID", dataMap["mailId"])
                push_receive_intent.putExtra("PARAM_PUSH_NOTIFICATION_DATA_MAILID", dataMap["mailId"])
            }
            // Sent before the notification is built, so in-process receivers for this action learn
            // of the push whether or not the user taps it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(push_receive_intent)
            // Request code 0 with FLAG_UPDATE_CURRENT means a tap intent still pending from an
            // earlier push has its extras replaced by this one's. FLAG_ONE_SHOT lets it fire once.
            val pendingIntent =
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            var title: String? = getString(R.string.app_name)
            // From here on, message names this text and shadows the RemoteMessage parameter.
            var message: String? = ""
            if (!TextUtils.isEmpty(dataMap["title"])) {
                title = dataMap["title"]
            }
            val bigStyle = NotificationCompat.BigTextStyle()
            bigStyle.setBigContentTitle(title)
            // mp_message wins over body. For example, data {mp_message: "", body: "Paid"} shows
            // "Paid", and with neither key set the text stays empty.
            if (!TextUtils.isEmpty(dataMap["mp_message"])) {
                message = dataMap["mp_message"]
            } else if (!TextUtils.isEmpty(dataMap["body"])) {
                message = dataMap["body"]
            }
            bigStyle.bigText(message)

            val notificationColor = ContextCompat.getColor(applicationContext, com.myboost.merchantapp.R.color.colorAccent)

            val channelId = this.resources.getString(com.myboost.merchantapp.R.string.channel_general)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O, and the channel id doubles as its visible name.
        // Re-creating an existing channel on each message leaves its importance, lights and
        // vibration as first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                        channelId, channelId,
                        NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    setShowBadge(false)
                }
                notificationManager.createNotificationChannel(channel)
            }


            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(com.myboost.merchantapp.R.drawable.logo_boost_med)
                setColor(notificationColor)
                setContentTitle(title)
                setContentText(message)
                setStyle(bigStyle)
                setAutoCancel(true)
                setSound(soundUri)
                setContentIntent(pendingIntent)
            }

            // Fixed id 0 makes each new push replace the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
        /**
         * The token is saved with platform "GMS". Later refreshed tokens replace the stored
         * one.
         */
        override fun onNewToken(token: String) {
            // DataStore.instance is a shared singleton, built here from the application context if
            // nothing has set it yet.
            if (DataStore.instance == null)
                DataStore.instance = DataStore(applicationContext)
        // The platform and token are only stored when the token differs from the saved one
        if ((DataStore.instance as DataStore).notificationToken != token) {
            if (DataStore.instance == null)
                DataStore.instance = DataStore(applicationContext)
           (DataStore.instance as DataStore).setNotificationPlatform("GMS")
            if (DataStore.instance == null)
                DataStore.instance = DataStore(applicationContext)
            (DataStore.instance as DataStore).setNotificationToken(token)
        }
    }

}
