package app.util2

import N3.H_2
import app.exception.a_2
import app.exception.e_2
import app.exception.h_2
import we.f_2
import we.r_2

fun <T> f_2<T>.retryFlow(): r_2<T> {
    return r_2(this) { _, _ -> }
}

fun extractMessage(errors: List<H_2>?): String? {
    val error = errors?.firstOrNull()
    // Walks the first error's d, then "response", then "body".
    val message = ((error?.d as? Map<String, Any?>)?.getOrDefault("response", null) as Map<String, Any?>?)?.getOrDefault("body", null) as? Map<String, Any?>
    // A message may be a string or a list, taking its first entry; otherwise the error's a is
    // used.
    return (message?.get("message") as? String)
        ?: (message?.get("message") as? List<String>)?.getOrNull(0)
        ?: error?.a
}

/**
 * A map without "code" gives an empty string rather than null.
 */
fun extractCode(errors: List<H_2>?): String? = (errors?.firstOrNull()?.d as? Map<String, Any?>)?.getOrDefault("code", "") as? String

suspend fun <T> runAndConvertException(runnable: suspend () -> T): T {
    try {
        return runnable()
    } catch (e: a_2) {
        // Rethrow the first suppressed exception that is not an h_2, unwrapped when it carries a cause
        val throwable = e.suppressedExceptions.firstOrNull { it !is h_2 }
        val typedThrowable = (throwable as? e_2)?.cause

        // Order: the unwrapped cause, then the first non-h_2 suppressed exception, then any
        // suppressed exception, then e itself.
        typedThrowable?.let { throw it }
            ?: throwable?.let { throw it }
            ?: e.suppressedExceptions.firstOrNull()?.let { throw it }
            ?: throw e
    } catch (throwable: e_2) {
        throw throwable.cause ?: throwable
    }
}
