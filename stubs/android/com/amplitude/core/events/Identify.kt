// Stand-in for com.amplitude.core.events.Identify of the Amplitude Analytics SDK (not served by
// the registry): a set of user-property operations; only `$set` is used by the app.
package com.amplitude.core.events

class Identify {
    val properties: MutableMap<String, Any?> = mutableMapOf()

    fun set(property: String, value: String): Identify {
        @Suppress("UNCHECKED_CAST")
        val set = properties.getOrPut("\$set") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>
        set[property] = value
        return this
    }
}
