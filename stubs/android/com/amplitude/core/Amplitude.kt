// Stand-in for the Amplitude Analytics SDK (com.amplitude:analytics-android / analytics-core),
// which the registry does not serve: the members the app's Ampli wrapper calls. An event passes
// through the added plugins in the SDK's order of plugin types (Before, Enrichment, Destination,
// ...) and is written to the device log; nothing is stored or sent over the network.
package com.amplitude.core

import analytics2.IdentifyEvent
import android.util.Log
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.Identify
import com.amplitude.core.platform.Plugin

open class Amplitude {

    private val plugins = mutableListOf<Plugin>()

    fun add(plugin: Plugin): Amplitude {
        plugin.setup(this)
        plugins.add(plugin)
        return this
    }

    fun track(event: BaseEvent): Amplitude {
        var processed: BaseEvent? = event
        for (type in Plugin.Type.values()) {
            plugins.filter { it.type == type }.forEach { plugin ->
                processed = processed?.let { plugin.execute(it) }
            }
        }
        processed?.let { Log.i(TAG, "${it.eventType} ${it.eventProperties ?: it.userProperties}") }
        return this
    }

    /** An identify is sent as the SDK's IdentifyEvent (type `$identify`) carrying the user properties. */
    fun identify(identify: Identify): Amplitude = track(IdentifyEvent().apply {
        userProperties = identify.properties
    })

    private companion object {
        const val TAG = "Amplitude"
    }
}
