/*
 * Pairs an event channel with a 512-slot bounded event queue and a lock object.
 */
package app.analytics2

import java.util.concurrent.ArrayBlockingQueue

class EventQueueHolder(
    val channel: EventChannel,
) {
    val lock = Any()
    val queue = ArrayBlockingQueue<Event>(
        /* capacity = */ 512,
    )
}
