/*
 * Checks that the test build resolves the app's own resources. It inflates the host layout in a
 * ContextThemeWrapper carrying the app theme, checks the root is a FrameLayout holding the
 * fragment container, and checks the theme's Material colorPrimary resolves to the app's primary
 * color.
 */
package com.garrino.education.community

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host runs the app's linked resources: a layout of the app inflates in the app's theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostTest {
    @Test
    fun appLayoutInflatesInTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EducationCommunity)
        // With a null parent, the returned view is the layout's own top element, which the next
        // assertion checks.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_host, null)

        assertTrue(root is FrameLayout)
        assertTrue(root.findViewById<FragmentContainerView>(R.id.fragmentContainer) != null)
        val primary = android.util.TypedValue()
        // With resolveRefs set to true, data holds the final color int rather than a reference;
        // the call returns false if the theme lacks the attribute.
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true))
        assertEquals(context.getColor(R.color.primary), primary.data)
    }
}
