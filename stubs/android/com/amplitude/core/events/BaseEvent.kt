// Stand-in for com.amplitude.core.events.BaseEvent of the Amplitude Analytics SDK (not served by
// the registry): the fields the app's Ampli wrapper and its plugin read and write (`extra` is a
// field of the SDK's EventOptions, the base of BaseEvent), and what the SDK's event types in the
// tree (analytics2: IdentifyEvent, GroupIdentifyEvent, RevenueEvent) override and read.
package com.amplitude.core.events

open class BaseEvent {
    open lateinit var eventType: String
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
    var extra: Map<String, Any>? = null

    /** The groups and the group properties of a group identify (the SDK's groups, groupProperties). */
    @JvmField var groupKey: MutableMap<String, Any?>? = null
    @JvmField var groupValue: MutableMap<String, Any?>? = null

    /** Whether the event carries what its type needs; a plain event needs nothing more here. */
    open fun isValid(): Boolean = true
}
