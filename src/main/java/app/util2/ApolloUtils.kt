package app.util2

import com.apollographql.apollo3.api.Error as H_2
import com.apollographql.apollo3.exception.ApolloCompositeException as a_2
import com.apollographql.apollo3.exception.ApolloNetworkException as e_2
import com.apollographql.apollo3.exception.CacheMissException as h_2
import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

fun <T> f_2<T>.retryFlow(): f_2<T> {
    return retry(1) { it is e_2 }
}

fun extractMessage(errors: List<H_2>?): String? {
    val error = errors?.firstOrNull()
    // Walks the first error's d, then "response", then "body".
    val message = ((error?.extensions as? Map<String, Any?>)?.getOrDefault("response", null) as Map<String, Any?>?)?.getOrDefault("body", null) as? Map<String, Any?>
    // A message may be a string or a list, taking its first entry; otherwise the error's a is
    // used.
    return (message?.get("message") as? String)
        ?: (message?.get("message") as? List<String>)?.getOrNull(0)
        ?: error?.message
}

/**
 * A map without "code" gives an empty string rather than null.
 */
fun extractCode(errors: List<H_2>?): String? = (errors?.firstOrNull()?.extensions as? Map<String, Any?>)?.getOrDefault("code", "") as? String

/** The same, called on the response's error list. */
@JvmName("extractMessageOf")
fun List<H_2>?.extractMessage(): String? = extractMessage(this)

/** The same, called on the response's error list. */
@JvmName("extractCodeOf")
fun List<H_2>?.extractCode(): String? = extractCode(this)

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

/** Runs the request, and once more when the first try fails on the network. */
suspend fun <T> executeAndRetry(request: suspend () -> T): T =
    try {
        request()
    } catch (e: e_2) {
        request()
    }
