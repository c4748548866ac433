/*
 * Implements LogSink by printing messages to standard output when their level passes a fixed INFO
 * threshold.
 */
package logging

object Logger : LogSink {

    private fun printIfEnabled(level: LogLevel, message: String) {
        // This uses LogLevel's ordering, so which levels print depends on how LogLevel is
        // declared.
        if (LogLevel.INFO <= level) {
            println(message)
        }
    }

    override fun logSkippedOptOut() {
        printIfEnabled(LogLevel.INFO, "Skip event for opt out config.")
    }

    override fun logError(message: String) {
        printIfEnabled(LogLevel.ERROR, "$message")
    }

    override fun logDebug(message: String) {
        printIfEnabled(LogLevel.DEBUG, "$message")
    }

    override fun logWarning(message: String) {
        printIfEnabled(LogLevel.WARN, "$message")
    }
}
