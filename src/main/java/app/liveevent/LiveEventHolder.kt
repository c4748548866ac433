package app.liveevent

import app.action.ActionHandler

/**
 * Holds the ActionHandler passed in as liveEventRepository; nothing else.
 */
class LiveEventHolder(
    val liveEventRepository: ActionHandler
)
