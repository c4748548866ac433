/*
 * The test gives the signed-in account the on_hold role on the backend before the home screen
 * starts. It polls until the AuthDialog fragment shows an AlertDialog. It then checks the dialog's
 * message against a string resource, presses the positive button and reads the VIEW intent that
 * Robolectric records.
 */
package com.garrino.education.community.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garrino.education.community.R
import dialog.AuthDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * A pupil whose subscription is on hold (the server's on_hold role: the store could not take the
 * payment) is told of the payment problem when the home screen starts, and "manage" opens the
 * store's subscriptions page.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionOnHoldTest {
    /**
     * AppStart.startBackend runs for each test instance, and AppStart.stopBackend undoes it after
     * the test.
     */
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun aSubscriptionOnHoldIsToldOfItsPaymentProblem() {
        // The notification permission is granted before anything starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The role is set before sign-in, so the session sees it from the start.
        BackendStandIn.grantPremium("alice@example.com", "on_hold")
        AppStart.signIn("alice@example.com")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var dialog: AlertDialog? = null
        waitFor {
            // The safe casts leave dialog null until both the tagged fragment and its AlertDialog
            // exist, and waitFor keeps polling until then.
            dialog = (home.supportFragmentManager.findFragmentByTag(AuthDialog.TAG) as? DialogFragment)?.dialog as? AlertDialog
            dialog != null
        }
        assertEquals(home.getString(R.string.subscription_message), dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Draining the main looper lets the click's work run, so the next started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), opened.data)
    }
}
