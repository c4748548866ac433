package com.garrino.education.community.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import app.model.SchoolLevel
import app.profile.PreferenceTarget
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * A signed-in pupil in Terminale picks 3e on the profile's change-of-class screen: the choice is
 * kept on the phone as the selected class (nothing is sent to the server) and the screen reports
 * RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeClassTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /** The row of the class list showing [text], or null. */
    private fun Activity.row(text: String): View? {
        val list = findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
            ArrayList<View>().also { child.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }

    @Test
    fun aPupilChangesClass() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "600eaae88bc486d42203c028")

        val intent = ChangeClassPreferencesActivity.createIntent(app, PreferenceTarget.CLASS)
        val activity = Robolectric.buildActivity(ChangeClassPreferencesActivity::class.java, intent).setup().get()
        waitFor { activity.row("Terminale") != null && activity.row("Collège") != null }
        activity.row("Collège")!!.performClick()
        waitFor { activity.row("3e") != null }
        activity.row("3e")!!.performClick()

        waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK }
        val selected = app.userConfigRepository.getSelectedClass()!!
        assertEquals("cls-3e", selected.schoolClassId)
        assertEquals(SchoolLevel.COLLEGE, selected.product)
    }
}
