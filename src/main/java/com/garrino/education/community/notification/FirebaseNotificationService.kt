/*
 * Turns each incoming push message that has a notification body into a system notification. If the
 * message carries an image URL, the image is downloaded into a bitmap and shown in a big-picture
 * layout; otherwise the body is shown as expanded text. A valid "url" data entry opens that
 * address when tapped; otherwise LoadingActivity starts. The notification is posted under a random
 * id, and only when the post-notifications permission is granted.
 */
package com.garrino.education.community.notification

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.random.Random

class FirebaseNotificationService: FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A message with no notification, or with a notification that has no body, produces
        // nothing.
        message.notification?.body?.let {
            val title = message.notification?.title
            val body = message.notification!!.body!!
            val imageUri = message.notification?.imageUrl

            val url = message.data["url"]
            val builder = NotificationCompat.Builder(applicationContext, getString(R.string.default_notification_channel_id))

            // The image is fetched on the current thread. Any IOException turns into a null bitmap
            // and falls through to the text layout, and a malformed URL counts, since
            // MalformedURLException is an IOException. So does data that BitmapFactory cannot
            // decode, because decodeStream then returns null.
            val bitmap = imageUri?.let { uri ->
                try {
                    val url = URL(uri.toString())
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.apply {
                            doInput = true
                            connect()
                        }
                        connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        // Runs even when connecting or decoding throws, so the connection is
                        // always released.
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    null
                }
            }

            if(bitmap != null) {
                builder.setLargeIcon(bitmap)
                val style = NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null as Bitmap?)

                // A null or blank title is skipped, so the notification has no content title.
                if(!title.isNullOrBlank()) {
                    builder.setContentTitle(title)
                    style.setBigContentTitle(title)
                }
                builder.setStyle(style)
            }
            else {
                val style = NotificationCompat.BigTextStyle()
                    .bigText(body)

                if(!title.isNullOrBlank()) {
                    builder.setContentTitle(title)
                    style.setBigContentTitle(title)
                }
                builder.setStyle(style)
            }

            // A value that fails URLUtil.isValidUrl, for example one without a recognised scheme
            // prefix, gets the LoadingActivity intent instead of a browser view.
            if(url != null && URLUtil.isValidUrl(url)) {
                builder.setContentIntent(PendingIntent.getActivity(applicationContext,
                    0,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PendingIntent.FLAG_IMMUTABLE))
            }
            else {
                builder.setContentIntent(PendingIntent.getActivity(applicationContext,
                    0,
                    Intent(applicationContext, LoadingActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE))
            }

            builder.setContentText(body)
            builder.setSmallIcon(R.drawable.logo_notification)
            builder.setAutoCancel(true)
            builder.setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))

            val notification = builder.build()
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            if(ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                ) {
                // A fresh random id means a new message normally adds its own notification instead
                // of replacing the previous one.
                val id = Random.nextInt()
                notificationManager.notify(id, notification)
            }
        }
    }
}
