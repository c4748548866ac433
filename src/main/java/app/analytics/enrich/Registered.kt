/*
 * Sends the "Registered" event with no properties.
 */
package app.analytics.enrich

/** An account created. */
class Registered : AmpliEvent {
    override val eventType: String get() = "Registered"
    override val eventProperties: Map<String, Any?>? get() = null
}
