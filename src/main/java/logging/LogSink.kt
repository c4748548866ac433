package logging

/** Where [Logger] writes its messages, one method per kind of message. */
interface LogSink {
    fun logSkippedOptOut()

    fun logError(message: String)

    fun logDebug(message: String)

    fun logWarning(message: String)
}
