/*
 * Checks what the manifest's Application sets up when Robolectric creates it before the test. It
 * registers two notification channels, found here by the ids held in string resources, with high
 * and default importance. It also builds a user repository in which no one is signed in yet.
 */
package com.garrino.education.community

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts: it creates the two notification channels and builds the user repository. */
@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {
    @Test
    fun applicationCreatesItsChannels() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associateBy { it.id }
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channels[app.getString(R.string.rappel_notification_channel_group_id)]!!.importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels[app.getString(R.string.ad_notification_channel_group_id)]!!.importance)
        assertFalse(app.userRepository.isLoggedIn())
    }
}
