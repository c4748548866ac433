package com.garrino.education.community.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * A push message that reaches the app's messaging service is shown as a notification, on a
 * channel that the app has created (Android drops it otherwise), and its tap opens the message's
 * link.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aPushMessageIsShownAndItsTapOpensItsLink() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // As Firebase hands a message on: its notification part and its data ("url").
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nouveau quiz")
            putString("gcm.n.body", "Teste-toi sur les accords.")
            putString("url", "https://www.portal.example/quiz/accords")
        })

        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(message)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertNotNull("no channel ${shown.channelId}", manager.getNotificationChannel(shown.channelId))
        shown.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.portal.example/quiz/accords"), opened.data)
    }
}
