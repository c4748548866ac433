/*
 * Loads the analytics wrapper into a plain Robolectric application and attaches a destination
 * plugin to its client that records each event it is handed. It then tracks one screen event and
 * checks the single recorded event's type, properties and ampli ingestion metadata.
 */
package app.analytics.enrich

import android.app.Application
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Ampli object, loaded as the Application loads it, hands a screen's event to the client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    @Test
    fun trackedEventReachesTheClientWithItsProperties() {
        // Filled by the plugin below, in the order the client hands events to it.
        val sent = mutableListOf<BaseEvent>()
        analytics.load(RuntimeEnvironment.getApplication(), Analytics.Environment.PROD, LoadOptions())
        // The plugin is added after load, because client has to be set by the load call above or
        // the !! throws.
        Analytics.client!!.add(object : Plugin {
            override val type = Plugin.Type.Destination
            override fun execute(event: BaseEvent): BaseEvent = event.also { sent.add(it) }
        })

        // The assertions below expect screenName to become the event type and params to become the
        // event properties.
        Analytics.instance.trackScreen(ScreenEvent().apply {
            screenName = "Screen past paper list"
            params = mapOf("subject_id" to "42", "subject_title" to "Maths")
        })

        // single() fails the test if the plugin saw no event or more than one.
        val event = sent.single()
        assertEquals("Screen past paper list", event.eventType)
        assertEquals(mapOf("subject_id" to "42", "subject_title" to "Maths"), event.eventProperties)
        assertEquals(
            mapOf("ingestionMetadata" to mapOf("sourceName" to "android-kotlin-ampli", "sourceVersion" to "2.0.0")),
            event.extra?.get("ampli"),
        )
    }
}
