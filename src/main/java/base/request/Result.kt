package base.request

/** Wraps content that is to be handled once, such as a message to show or a navigation. */
open class Result<out T>(private val content: T) {

    private var hasBeenHandled = false

    /** Returns the content the first time, then null. */
    /** The same as getContentIfNotHandled. */
    fun get(): T? = getContentIfNotHandled()

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
