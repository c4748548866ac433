package app.grades

/**
 * List callback that does nothing with the list it receives.
 */
internal object IgnoreListCallback : (List<*>) -> Unit {
    /**
     * The list is accepted and discarded, so invoking this callback has no effect.
     */
    override fun invoke(it: List<*>) { }
}
