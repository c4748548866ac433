/*
 * Fallback handler for Apollo failures that nothing else caught: it prints a notice line, then the
 * throwable's stack trace.
 */
package app.exception

internal val unhandledApolloExceptionHandler: (Throwable) -> Unit = {
    println("Apollo: unhandled exception")
    it.printStackTrace()
}
