package app.analytics.enrich

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.Identify

/**
 * The Ampli wrapper of the tracking plan: one object, loaded by the Application, that hands the
 * plan's events to the Amplitude client. Before [load] (or without it) events are dropped.
 *
 * Screens reach it as [instance], [analytics] or [tracker], and track through several names
 * ([log], [logEvent], [trackScreen], ...) that all send the event as given. The forms that take
 * an [Analytics] first ([identify], [track], [logScreen], [sendScreen]) send through that one.
 */
object Analytics {

    enum class Environment(val apiKey: String) {
        // No Amplitude key is named in the app.
        PROD("")
    }

    var client: Amplitude? = null
        private set

    val instance: Analytics get() = this
    val analytics: Analytics get() = this
    val tracker: Analytics get() = this

    /** Builds the client for [environment]; the plan's ingestion metadata is added to each event. */
    fun load(context: Context, environment: Environment, options: LoadOptions) {
        client = Amplitude(Configuration(environment.apiKey, context)).also { it.add(EventEnricher()) }
    }

    /** Sets the event's user properties that are not null. */
    fun identify(event: AmpliIdentifyEvent) {
        val identify = Identify()
        event.userProperties.forEach { (property, value) -> identify.set(property, value) }
        client?.identify(identify)
    }

    fun identify(ampli: Analytics, event: AmpliIdentifyEvent) = ampli.identify(event)

    fun track(event: AmpliEvent) {
        client?.track(BaseEvent().apply {
            eventType = event.eventType
            eventProperties = event.eventProperties?.toMutableMap()
        })
    }

    fun track(ampli: Analytics, event: AmpliEvent) = ampli.track(event)

    /** A screen event named [screenName] with the given properties. */
    fun track(screenName: String, vararg params: Pair<String, Any?>) = track(ScreenEvent().also {
        it.screenName = screenName
        it.params = mapOf(*params)
    })

    fun log(event: AmpliEvent) = track(event)

    fun logEvent(event: AmpliEvent) = track(event)

    fun trackScreen(event: AmpliEvent) = track(event)

    fun logScreen(ampli: Analytics, event: AmpliEvent) = ampli.track(event)

    fun sendScreen(ampli: Analytics, event: AmpliEvent) = ampli.track(event)

    /** A past paper opened from the list. */
    fun trackPaper(id: String, title: String) = track(AnalyticsEvent().also {
        it.name = "Open past paper"
        it.properties = mapOf("paper_id" to id, "paper_title" to title)
    })

    /** The lesson screen, for a lesson handed over whole. */
    fun trackLessonView(id: String, title: String) = trackLesson(id, title)

    /** The lesson screen, for a lesson loaded by its id. */
    fun trackLessonScreen(id: String, title: String) = trackLesson(id, title)

    private fun trackLesson(id: String, title: String) =
        track("Screen lesson", "lesson_id" to id, "lesson_title" to title)
}

/** The Ampli object under the name of its generated top-level instance. */
val analytics: Analytics get() = Analytics
