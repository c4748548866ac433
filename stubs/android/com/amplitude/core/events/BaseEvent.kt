// Stand-in for com.amplitude.core.events.BaseEvent of the Amplitude Analytics SDK (not served by
// the registry): the fields the app's Ampli wrapper and its plugin read and write (`extra` is a
// field of the SDK's EventOptions, the base of BaseEvent).
package com.amplitude.core.events

open class BaseEvent {
    open lateinit var eventType: String
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
    var extra: Map<String, Any>? = null
}
