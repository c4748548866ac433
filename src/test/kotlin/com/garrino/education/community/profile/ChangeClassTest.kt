package com.garrino.education.community.profile

import android.app.Activity
import app.model.SchoolLevel
import com.garrino.education.community.EducationApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import testing.signedInWalk
import testing.waitFor

/**
 * A signed-in pupil in Terminale taps "Changer de classe" on the profile tab and picks 3e: the
 * choice is kept on the phone as the selected class (nothing is sent to the server) and the
 * screen reports RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeClassTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aPupilChangesClass() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val walk = signedInWalk("alice@example.com")
        walk.tap("Profil")
        walk.tap("Changer de classe")
        val screen = walk.top as ChangeClassPreferencesActivity
        walk.tap("Collège")
        walk.tap("3e")

        waitFor { shadowOf(screen).resultCode == Activity.RESULT_OK }
        val selected = app.userConfigRepository.getSelectedClass()!!
        assertEquals("cls-3e", selected.schoolClassId)
        assertEquals(SchoolLevel.COLLEGE, selected.product)
    }
}
