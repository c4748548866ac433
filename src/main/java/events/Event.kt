package events

/**
 * An event handed to actions.
 */
open class Event {
    /** Holds an event for a list of listeners. */
    open class Holder
}
