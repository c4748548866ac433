package actions

/**
 * Runs actions on events.
 */
interface ActionRunner {
    /** One action run on an event. */
    interface Action<T> {
        fun invoke(event: T)
    }
}
