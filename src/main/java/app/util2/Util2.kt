package app.util2

/** The logging functions of ErrorLog.kt as members of one holder, for the callers that name them so. */
object Util2 {
    fun logThrowable(tag: String, e: Throwable, isStrategy: Boolean) = app.util2.logThrowable(tag, e, isStrategy)

    fun logInfo(tag: String, message: String) = app.util2.logInfo(tag, message)
}
