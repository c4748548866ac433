package app.analytics.enrich

import B3.b_2
import D3.j_2

class EventEnricher: j_2 {
    override fun a(): j_2.a_2 = j_2.a_2.Before

    override fun e(event: C3.a_2): C3.a_2 {
        val k = "ingestionMetadata" to mapOf(
            "sourceName" to "android-kotlin-ampli",
            "sourceVersion" to "2.0.0",
        )
        val l = mapOf("ampli" to mapOf(k))

        val prop = event.K ?: mapOf()
        val props = mutableMapOf<String, Any>()
        props.putAll(prop)
        props.putAll(l)
        event.K = props
        return event
    }

    override fun g(config: b_2) {
    }
}
