/*
 * Holds a single live event source and exposes it read-only.
 */
package app.liveevent

import app.live.events.LiveEventSource as ActionHandler

class LiveEventHolder(
    val liveEventRepository: ActionHandler
)
