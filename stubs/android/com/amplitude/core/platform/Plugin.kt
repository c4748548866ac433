// Stand-in for com.amplitude.core.platform.Plugin of the Amplitude Analytics SDK (not served by
// the registry): a step every event passes through, ordered by its type.
package com.amplitude.core.platform

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent

interface Plugin {
    enum class Type { Before, Enrichment, Destination, Utility, Observe }

    val type: Type

    fun setup(amplitude: Amplitude) {}

    /** Returns the event to pass on, or null to drop it. */
    fun execute(event: BaseEvent): BaseEvent? = event
}
