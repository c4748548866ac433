package app.analytics.enrich

/** An event of the tracking plan as [Analytics] sends it: its type and its properties. */
interface AmpliEvent {
    val eventType: String
    val eventProperties: Map<String, Any?>?
}
