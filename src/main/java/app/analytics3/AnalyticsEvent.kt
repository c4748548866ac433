/*
 * Mutable holder for an event type with its event and user properties.
 */
package app.analytics3

data class AnalyticsEvent(
    var eventType: String? = null,
    var eventProperties: Any? = null,
    var userProperties: Any? = null
)
