/*
 * Amplitude plugin of type Before that adds an "ampli" entry holding ingestion metadata to each
 * event's extra map before the event is processed.
 */
package app.analytics.enrich

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

class EventEnricher: Plugin {
    override val type: Plugin.Type = Plugin.Type.Before

    override fun execute(event: BaseEvent): BaseEvent? {
        val k = "ingestionMetadata" to mapOf(
            "sourceName" to "android-kotlin-ampli",
            "sourceVersion" to "2.0.0",
        )
        val l = mapOf("ampli" to mapOf(k))

        val prop = event.extra ?: mapOf()
        val props = mutableMapOf<String, Any>()
        props.putAll(prop)
        // Existing extra entries are copied first, so this put overwrites any "ampli" key already
        // in the event.
        props.putAll(l)
        event.extra = props
        return event
    }

    override fun setup(amplitude: Amplitude) {
    }
}
