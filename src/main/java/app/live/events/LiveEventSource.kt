package app.live.events

import app.liveevent2.LiveEvent

/**
 * Source of the live event to show: the one live now, else the next one, else null.
 */
interface LiveEventSource {
    suspend fun handle(): LiveEvent?

    suspend fun awaitEvent(): LiveEvent? = handle()
}
