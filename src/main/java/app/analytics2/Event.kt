/*
 * Immutable record of one analytics event: its type name plus optional ordered property maps.
 */
package app.analytics2

data class Event(
    val eventType: String,
    val eventProperties: LinkedHashMap<String, Any?>?,
    val userProperties: LinkedHashMap<String, Any?>?,
    val groups: LinkedHashMap<String, Any?>?,
    val groupProperties: LinkedHashMap<String, Any?>?
)
